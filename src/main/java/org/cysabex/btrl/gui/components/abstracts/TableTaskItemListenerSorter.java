package org.cysabex.btrl.gui.components.abstracts;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.table.JTableHeader;

import org.cysabex.btrl.gui.BtrlController;
import org.cysabex.btrl.gui.BtrlgMainWindow;
import org.cysabex.btrl.gui.components.TableTaskItem;
import org.cysabex.btrl.struct.QueryResult;
import org.cysabex.btrl.struct.TaskItemSort;
import org.cysabex.btrl.struct.TaskItemSort.OrderType;
import org.cysabex.btrl.struct.TaskItemSort.TaskItemField;

/**
 * Classe que ira ordenar as tarefas de acordo com a coluna selecionada.
 */
public class TableTaskItemListenerSorter implements Runnable {
    
    // controller principal da aplicacao
    private BtrlController btrlc;
    
    // referencia para o JTable
    private TableTaskItem tableTaskItem;
    
    // o header do JTable onde o listener ira atuar
    private JTableHeader header;
    
    // a ultima coluna ordenada
    private TaskItemSort lastOrderedField;
    
    // para avisar as views - atualizacao da janela principal
    private BtrlgMainWindow app;
    
    // fixando uma thread para executar a tarefa de ordenacoes
    private boolean running;
    
    // ordenacao de mais de um campo
    private List<TaskItemSort> multiCriteria;
    
    // indica se a ordenacao atual usa multiplos criterios
    private boolean multiCriteriaSort;
    
    
    /**
     * Metodo construtor
     * 
     * @param tableTaskItem Referencia para o JTable
     *                          
     * Cria um TableHeaderListerner onde e indicado o JTable que
     * o listener ira escutar
     */
    public TableTaskItemListenerSorter(BtrlgMainWindow app, TableTaskItem tableTaskItem) {
        // The controller is taken from the window once, so later queries always go through this
        // same controller.
        this.app = app;
        btrlc = app.getController();
        this.tableTaskItem = tableTaskItem;
        header = tableTaskItem.getTableHeader();
        // Column reordering is turned off so the column index from columnAtPoint always matches
        // the fixed column-to-field mapping in createTaskItemSort.
        header.setReorderingAllowed(false);
        header.addMouseListener(
            new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Every click builds an ascending criterion for the clicked column; sort()
                    // decides whether it becomes descending. A click beside the columns has none.
                    int col = header.columnAtPoint(e.getPoint());
                    TaskItemSort tio = createTaskItemSort(col);
                    if (tio != null)
                        sort(tio);
                }
            });
        running = false;
    }
    
    /**
     * Metodo para criar um objeto que mapear o tipo de ordenacao.
     * 
     * @param columnIndex Indice da coluna
     * @return Uma instancia de {@link TaskItemSort} definindo o tipo de
     *         ordenacao
     */
    private TaskItemSort createTaskItemSort(int columnIndex) {
        // Indices 0 to 10 follow the column order of TableModelTaskItem. Any other index gives
        // null. Every criterion starts as ASC.
        switch (columnIndex) {
            case 0: return new TaskItemSort(TaskItemField.ID_TASK, OrderType.ASC);
            case 1: return new TaskItemSort(TaskItemField.COURSE, OrderType.ASC);
            case 2: return new TaskItemSort(TaskItemField.CATEGORY, OrderType.ASC);
            case 3: return new TaskItemSort(TaskItemField.REQUERIMENT, OrderType.ASC);
            case 4: return new TaskItemSort(TaskItemField.WEEK, OrderType.ASC);
            case 5: return new TaskItemSort(TaskItemField.TASK_NAME, OrderType.ASC);
            case 6: return new TaskItemSort(TaskItemField.DESCRIPTION, OrderType.ASC);
            case 7: return new TaskItemSort(TaskItemField.START_TIME, OrderType.ASC);
            case 8: return new TaskItemSort(TaskItemField.END_TIME, OrderType.ASC);
            case 9: return new TaskItemSort(TaskItemField.INTERR, OrderType.ASC);
            case 10: return new TaskItemSort(TaskItemField.DELTA, OrderType.ASC);
            default: return null; 
        }
    }
    
    /**
     * Metodo para ordenar os registros de acordo com um tipo de ordenacao
     * 
     * @param tio um objeto mapeando a ordenacao.
     */
    private void sort(TaskItemSort tio) {
        Thread t = null;

        // toda a tabela se baseia no thread, isto e, se uma ordenacao 
        // rodar, so poderemos rodar uma outra depois que esta tiver
        // terminado for tal
        if (running) {
            // A click that arrives while a sort is running is dropped, not queued.
            System.out.println("Do not will sort - " +
                               "TableTaskItemListenerOrder class, Line 71. ");
            return;
        }
        
        // The flag is raised before the worker thread starts and lowered in run() after query()
        // returns, so only one query runs at a time.
        running = true;
        // Selects the single-field branch in query().
        multiCriteriaSort = false;
        
        // Clicking the same field again flips its direction (ASC to DESC, DESC to ASC). A
        // different field replaces the last one and keeps ASC. A new TaskItemSort is built rather
        // than changing the stored one.
        if ((lastOrderedField != null) &&
            (lastOrderedField.getField()== tio.getField())) {

            if (lastOrderedField.getOrderType() == OrderType.ASC) {
                lastOrderedField = new TaskItemSort(lastOrderedField.getField(), 
                                                    OrderType.DESC); 
            } else {
                lastOrderedField = new TaskItemSort(lastOrderedField.getField(), 
                                                    OrderType.ASC);
            }
        } else {
            lastOrderedField = tio;
        }

        t = new Thread(this);
        t.start();
    }
    
    /**
     * Sorts by a list of criteria. A null or empty list does nothing. The list is kept by
     * reference and read later on the worker thread.
     */
    public void sort(List<TaskItemSort> criteria) {
        Thread t = null;

        // toda a tabela se baseia no thread, isto e, se uma ordenacao 
        // rodar, so poderemos rodar uma outra depois que esta tiver
        // terminado for tal
        if (running) {
            System.out.println("Do not will sort - " +
                               "TableTaskItemListenerOrder class, Line 71. ");
            return;
        }

        running = true;
        multiCriteriaSort = true;
        
        // running was already raised above, so it has to be lowered before this return or every
        // later sort would be refused.
        if (criteria == null || criteria.size() < 1) {
            running = false;
            return;
        }

        multiCriteria = criteria;
        t = new Thread(this);
        t.start();
    }
    
    /**
     * Metodo para executar a pesquisa no banco de dados quando 
     * clicarmos em uma coluna.
     *  
     * Obs: Esse evento ocorre em uma Thread
     */
    private void query() {
        // Runs on the worker thread started by sort().
        QueryResult qr = null;
        
        // If the query throws, qr stays null and the chart and the table below are still updated
        // with that null result.
        try {
            // caso de ordenacao multipla
            if (multiCriteriaSort) {
                qr = btrlc.getAllTaskItems(multiCriteria);
            }
            
            // caso de ordenacao simples
            else {
                qr = btrlc.getAllTaskItems(lastOrderedField);
            }
        }
        catch (Exception e) {
            qr = null;
            e.printStackTrace();
        }
        
        // The chart is updated before the table, and both receive the same result.
        app.showStatusText("Updating chart...");
        app.getChartsEngine().updateChartAllTasks(qr);
        
        app.showStatusText("Updating tasks table...");
        tableTaskItem.setData(qr, false);
        
        tableTaskItem.refreshShallow();
        
        tableTaskItem.scrollToFirst();
        
        app.showStatusText("Tasks table sorted...");
    }
    
    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // running is cleared only after the chart and table updates finish, so the next sort
        // starts from a finished view.
        query();
        running = false;
    }
}
