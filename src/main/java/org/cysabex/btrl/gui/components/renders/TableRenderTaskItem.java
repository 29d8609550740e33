package org.cysabex.btrl.gui.components.renders;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

import org.cysabex.btrl.gui.components.TableTaskItem;

/**
 * Classe que e usado para customizar as celulas de uma JTable
 * trocando a cor de fundo da celula assim como a cor da 
 * sua fonte.
 */
public class TableRenderTaskItem implements TableCellRenderer {
    
    /**
     * A single label draws every cell, so each property set for one cell remains for the next
     * unless it is set again.
     */
    JLabel lbl; // label para ser customizada
    
    
    // Cores de fundo conforme o estado da tarefa
    Color bckTaskCurrent       = Color.white;
    Color bckTaskFinished      = new Color(0xd9f5dd);
    Color bckTaskError         = new Color(0xfdfdbd);
    Color bckTaskNegativeDelta = new Color(0xff9087); // tarefas com delta negativo
    Color bckTaskCellSelected  = new Color(0x5590f0);
    Color bckTaskDeleted       = new Color(0xd7d7d7);
    
    // padding para a direita da primeira coluna
    Border paddingBorder;
    
    // referencia para o JTable
    TableTaskItem tableTaskItem;

    /**
     * Metodo construtor
     * 
     * @param tti Referencia para o JTable
     *                          
     * Cria uma Label que receberao as especificacoes
     * para a customizacao das celulas
     */
    public TableRenderTaskItem(TableTaskItem tti) {
        
        // espacamento atras da primeira coluna
        paddingBorder = BorderFactory.createEmptyBorder(0, 0, 0, 5);
        
        // cria a label para customizacao
        lbl = new JLabel();
        // Opaque is needed for setBackground to show, since a JLabel is transparent by default.
        lbl.setOpaque(true);
        
        tableTaskItem = tti; 
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        // With a null value only the text is cleared. Alignment and border keep whatever the
        // previous cell set.
        if (value == null) {
            lbl.setText("");
        } else {
            
            // Column ranges follow TableModelTaskItem: 0 is the id, 1 to 6 are text fields, 7 and
            // 8 are start and stop times, and 9 and 10 are interruption and delta.
            if (column == 0)
            {
                // primeira coluna sempre ficara do lado direito
                // e com um pequeno espacamento
                lbl.setHorizontalAlignment(SwingConstants.RIGHT);
                lbl.setBorder(paddingBorder);
            } else {
                
                // Clears the padding that column 0 may have left on the shared label.
                lbl.setBorder(null);
                
                // colunas com fundo dos campos alinhados pelo lado
                // esquerdo
                if (column < 7) {
                    lbl.setHorizontalAlignment(SwingConstants.LEFT);
                }
                
                // colunas com os tempos de inicio e fim centralizados
                else if ((column > 6) && (column < 9)) {
                    lbl.setHorizontalAlignment(SwingConstants.CENTER);
                }
                
                // todas as demais colunas ficam alinhadas pela direita
                else {
                    lbl.setHorizontalAlignment(SwingConstants.RIGHT);
                }
            }

            lbl.setText(value.toString());
        }

        // se esta selecionado, usa as cores de selecao
        if (isSelected) {
            // The selection colors take priority over the deleted and status colors.
            lbl.setBackground(bckTaskCellSelected);
            lbl.setForeground(Color.WHITE);
        }
        
        // pintamos a celula de acordo com a linha da tabela
        else {
            lbl.setForeground(Color.BLACK);
            
            // A deleted row is grey whatever its status, so it is checked before getRowStatus. row
            // is the index JTable passes in.
            if (tableTaskItem.isTaskDeleted(row)) {
                lbl.setBackground(bckTaskDeleted);
                return lbl;
            }
            
            switch (tableTaskItem.getRowStatus(row)) {
                case TaskError:
                    lbl.setBackground(bckTaskError);
                    break;
                    
                case TaskFinished:
                    lbl.setBackground(bckTaskFinished);
                    break;
                
                case TaskNegativeDelta:
                    lbl.setBackground(bckTaskNegativeDelta);
                    break;
                    
                default:
                    lbl.setBackground(bckTaskCurrent);
                    break;
            }
        }
        
        return lbl;
    }
}
