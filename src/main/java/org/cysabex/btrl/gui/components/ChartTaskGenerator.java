/*
 * Builds five JFreeChart line charts of task time deltas and refills their series, either on the
 * calling thread or on a background thread through run. createCharts must run first, because every
 * update writes into the series fields it assigns. The all-tasks chart is filled from a database
 * result set, turning each row's start and end times into minutes through TaskItem. The other four
 * copy column 1 of their tables. The running flag keeps updateCharts from starting a second
 * background pass while one is in progress, and during that pass the progress bar and label report
 * each step while the main window's actions are disabled.
 */
package org.cysabex.btrl.gui.components;

import java.awt.Color;
import java.awt.geom.Ellipse2D;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.cysabex.btrl.data.TaskItemCommands;
import org.cysabex.btrl.gui.BtrlgMainWindow;
import org.cysabex.btrl.struct.QueryResult;
import org.cysabex.btrl.struct.TaskItem;
import org.cysabex.btrl.struct.TaskItemSort;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class ChartTaskGenerator implements Runnable {

	/**
	 * Selects which chart, series and table createChart and updateChart act on.
	 */
	public enum CHART_TASK_TYPE {ChartTaskDeltaAll, ChartTaskDeltaByDay, ChartTaskDeltaByWeek, ChartTaskDeltaByCourse, ChartTaskDeltaByTaskName};

	/**
	 * Set true by run while it works and reset in its finally block; updateCharts(true) starts no
	 * thread while it is set.
	 */
	boolean	running;
	
	ChartPanel	chartPanelTaskDeltaAll;
	ChartPanel	chartPanelTaskDeltaByDay;
	ChartPanel	chartPanelTaskDeltaByWeek;
	ChartPanel	chartPanelTaskDeltaByCourse;
	ChartPanel	chartPanelTaskDeltaByTaskName;

	JFreeChart	chartTaskDeltaAll;
	JFreeChart	chartTaskDeltaByDay;
	JFreeChart	chartTaskDeltaByWeek;
	JFreeChart	chartTaskDeltaByCourse;
	JFreeChart	chartTaskDeltaByTaskName;

	XYSeries	serieTaskDeltaAll;
	/**
	 * Series index 1 of the all-tasks chart, drawn as yellow shapes with no connecting lines.
	 */
	XYSeries	serieTaskDeltaAllWithError;
	XYSeries	serieTaskDeltaByDay;
	XYSeries	serieTaskDeltaByWeek;
	XYSeries	serieTaskDeltaByCourse;
	XYSeries	serieTaskDeltaByTaskName;
	XYSeries	serieTaskMaxMinDeltaByDay;
	
	TableTaskDeltaDefault tableTaskDeltaByDay;
	TableTaskDeltaDefault tableTaskDeltaByWeek;
	TableTaskDeltaDefault tableTaskDeltaByCourse;
	TableTaskDeltaDefault tableTaskDeltaByTaskName;
	
	JProgressBar prbObserver;
	JLabel lblObserver;
	BtrlgMainWindow app;
	
	/**
	 * Set only after all five createChart calls return, so an exception part way through leaves it
	 * false.
	 */
	boolean chartsCreated;
	
	private Connection conn;
	
	/**
	 * Only stores references; no chart exists until createCharts is called.
	 */
	public ChartTaskGenerator(Connection conn, TableTaskDeltaDefault taskDeltaByDay, TableTaskDeltaDefault taskDeltaByWeek, 
			TableTaskDeltaDefault taskDeltaByCourse, TableTaskDeltaDefault taskDeltaByTaskName, JProgressBar prbObserver, JLabel lblObserver, BtrlgMainWindow app) {
		this.tableTaskDeltaByDay = taskDeltaByDay;
		this.tableTaskDeltaByWeek = taskDeltaByWeek;
		this.tableTaskDeltaByCourse = taskDeltaByCourse;
		this.tableTaskDeltaByTaskName = taskDeltaByTaskName;
		this.prbObserver = prbObserver;
		this.lblObserver = lblObserver;
		this.conn = conn;
		this.app = app;
		this.chartsCreated = false;
	}

	public ChartPanel getChartPanelTaskDeltaAll() {
		return chartPanelTaskDeltaAll;
	}

	public JFreeChart getChartTaskDeltaAll() {
		return chartTaskDeltaAll;
	}
	
	public XYSeries getSerieTaskDeltaAll() {
		return serieTaskDeltaAll;
	}
	
	public XYSeries getSerieTaskMaxMinDeltaByDay() {
		return serieTaskMaxMinDeltaByDay;
	}

	public ChartPanel getChartPanelTaskDeltaByDay() {
		return chartPanelTaskDeltaByDay;
	}

	public ChartPanel getChartPanelTaskDeltaByWeek() {
		return chartPanelTaskDeltaByWeek;
	}

	public ChartPanel getChartPanelTaskDeltaByCourse() {
		return chartPanelTaskDeltaByCourse;
	}

	public ChartPanel getChartPanelTaskDeltaByTaskName() {
		return chartPanelTaskDeltaByTaskName;
	}

	public JFreeChart getChartTaskDeltaByDay() {
		return chartTaskDeltaByDay;
	}
	
	public JFreeChart getChartTaskDeltaByWeek() {
		return chartTaskDeltaByWeek;
	}
	
	public JFreeChart getChartTaskDeltaByCourse() {
		return chartTaskDeltaByCourse;
	}
	
	public JFreeChart getChartTaskDeltaByTaskName() {
		return chartTaskDeltaByTaskName;
	}
	
	public XYSeries getSerieTaskDeltaByDay() {
		return serieTaskDeltaByDay;
	}
	
	public XYSeries getSerieTaskDeltaByWeek() {
		return serieTaskDeltaByWeek;
	}
	
	public XYSeries getSerieTaskDeltaByCourse() {
		return serieTaskDeltaByCourse;
	}
	
	public XYSeries getSerieTaskDeltaByTaskName() {
		return serieTaskDeltaByTaskName;
	}
	
	public TableTaskDeltaDefault getTableTaskDeltaByDay() {
		return tableTaskDeltaByDay;
	}
	
	public TableTaskDeltaDefault getTableTaskDeltaByWeek() {
		return tableTaskDeltaByWeek;
	}
	
	public TableTaskDeltaDefault getTableTaskDeltaByCourse() {
		return tableTaskDeltaByCourse;
	}

	public TableTaskDeltaDefault getTableTaskDeltaByTaskName() {
		return tableTaskDeltaByTaskName;
	}
	
	public boolean isRunning() {
		return running;
	}
	
	public boolean isChartsCreated() {
		return chartsCreated;
	}

	/**
	 * Points the all-tasks chart at the connection reopened after a backup.
	 */
	public void setConnection(Connection conn) {
		this.conn = conn;
	}

	/**
	 * Builds the charts in a fixed order; if one throws, the later ones stay null and
	 * chartsCreated stays false.
	 */
	public void createCharts() throws Exception {

		createChart(CHART_TASK_TYPE.ChartTaskDeltaAll, "Task Time Delta", "Task Number");
		
		createChart(CHART_TASK_TYPE.ChartTaskDeltaByDay, "Task Time Delta by Day", "Day Number");
		
		createChart(CHART_TASK_TYPE.ChartTaskDeltaByWeek, "Task Time Delta by Week", "Week Number");
		
		createChart(CHART_TASK_TYPE.ChartTaskDeltaByCourse, "Task Time Delta by Course", "Course Number");
		
		createChart(CHART_TASK_TYPE.ChartTaskDeltaByTaskName, "Task Time Delta by Task Name", "Task Number");
		
		this.chartsCreated = true;
	
	}

	/**
	 * Each chart starts with one empty series held in its collection, so later clear and add calls
	 * on the stored series redraw the chart without rebuilding it.
	 */
	private void createChart(CHART_TASK_TYPE chartTaskType, String title, String xAxisDescription) throws Exception {
		
		XYSeries		serie			= new XYSeries("");
		XYSeriesCollection seriesCollection = new XYSeriesCollection();
		
		NumberAxis xAxis = new NumberAxis(""); 
        // setTickUnit also turns automatic tick selection off; it is switched back on further
        // down.
        xAxis.setTickUnit(new NumberTickUnit(1)); 
        xAxis.setMinorTickCount(1);
        
		seriesCollection.addSeries(serie);
		
		// Legend off, tooltips and URLs on; the casts below rely on this factory giving an XYPlot
		// with an XYLineAndShapeRenderer.
		JFreeChart 	chart			= ChartFactory.createXYLineChart(
				title,
				xAxisDescription, 
				"Time Delta in Minutes", 
				seriesCollection, 
				PlotOrientation.VERTICAL, 
				false, 
				true, 
				true);
		
		((XYPlot) chart.getPlot()).setBackgroundPaint(Color.WHITE);
		((XYPlot) chart.getPlot()).setDomainGridlinePaint(Color.LIGHT_GRAY);
		((XYPlot) chart.getPlot()).setRangeGridlinePaint(Color.LIGHT_GRAY);

        ((XYLineAndShapeRenderer) ((XYPlot) chart.getPlot()).getRenderer()).setSeriesPaint(0, Color.BLUE);
        ((XYLineAndShapeRenderer) ((XYPlot) chart.getPlot()).getRenderer()).setSeriesShape(0, new Ellipse2D.Float(-4, -4, 8, 8));
        ((XYLineAndShapeRenderer) ((XYPlot) chart.getPlot()).getRenderer()).setSeriesShapesVisible(0, true);
        
        // Restores automatic tick selection, so the x ticks follow the data range instead of
        // staying fixed at 1.
        xAxis.setAutoTickUnitSelection(true);
        
        ((XYPlot) chart.getPlot()).setDomainAxis(xAxis);
        
        switch(chartTaskType) {

        case ChartTaskDeltaAll:
        	
        	this.chartTaskDeltaAll = chart;
        	this.serieTaskDeltaAll = serie;
        	
        	// Added to the same collection after the chart exists, so it becomes series index 1
        	// and shares the axes with the main series.
        	this.serieTaskDeltaAllWithError = new XYSeries("Tasks with error");
        	
        	seriesCollection.addSeries(serieTaskDeltaAllWithError);
			
        	((XYPlot) chartTaskDeltaAll.getPlot()).setDatasetRenderingOrder(DatasetRenderingOrder.REVERSE);
        	((XYLineAndShapeRenderer) ((XYPlot) chartTaskDeltaAll.getPlot()).getRenderer()).setSeriesPaint(1, Color.YELLOW);
        	((XYLineAndShapeRenderer) ((XYPlot) chart.getPlot()).getRenderer()).setSeriesShapesVisible(1, true);
        	((XYLineAndShapeRenderer) ((XYPlot) chartTaskDeltaAll.getPlot()).getRenderer()).setSeriesLinesVisible(1, false);
	        
	        // Each chart gets its own panel, which the getters hand to the window.
	        chartPanelTaskDeltaAll = new ChartPanel(chart);
        	
        	break;
        	
        case ChartTaskDeltaByDay:
        	
        	this.chartTaskDeltaByDay = chart;
        	this.serieTaskDeltaByDay = serie;
	        
	        chartPanelTaskDeltaByDay = new ChartPanel(chart);
        	
        	break;
        	
        case ChartTaskDeltaByWeek:

        	this.chartTaskDeltaByWeek = chart;
        	this.serieTaskDeltaByWeek = serie;
	        
	        chartPanelTaskDeltaByWeek = new ChartPanel(chart);
        	
        	break;

        case ChartTaskDeltaByCourse:

        	this.chartTaskDeltaByCourse = chart;
        	this.serieTaskDeltaByCourse = serie;
	        
	        chartPanelTaskDeltaByCourse = new ChartPanel(chart);
        	
        	break;

        case ChartTaskDeltaByTaskName:

        	this.chartTaskDeltaByTaskName = chart;
        	this.serieTaskDeltaByTaskName = serie;
	        
	        chartPanelTaskDeltaByTaskName = new ChartPanel(chart);
        	
        	break;

        	// Reached by no current enum value; the chart built above is then dropped.
        	default:
        	
        	break;
        
        }
        
	}

	/**
	 * With false, all five charts are refreshed in order on the caller's thread; with true, run
	 * does the same work on a new thread.
	 */
	public void updateCharts(boolean inBackground) {
		
		if(!inBackground) {
			
			this.updateChart(CHART_TASK_TYPE.ChartTaskDeltaAll);
			this.updateChart(CHART_TASK_TYPE.ChartTaskDeltaByDay);
			this.updateChart(CHART_TASK_TYPE.ChartTaskDeltaByWeek);
			this.updateChart(CHART_TASK_TYPE.ChartTaskDeltaByCourse);
			this.updateChart(CHART_TASK_TYPE.ChartTaskDeltaByTaskName);
			
		} else {
			
			// Skips the request rather than queueing it, so a refresh asked for during a running
			// pass is lost.
			if(this.running) {return;}
			
			new Thread(this).start();
			
		}
		
	}
	
	/**
	 * The all-tasks case queries the database through the stored connection with a null list,
	 * which selects active tasks. The other cases rebuild their series from column 1 of their
	 * table, using x = row index + 1.
	 */
	public void updateChart(CHART_TASK_TYPE chartTaskType) {
		
		XYSeries dataset = null;
		TableTaskDeltaDefault table = null;
		
        switch(chartTaskType) {

        case ChartTaskDeltaAll:
        	this.updateChartAllTasks(conn, null);
        	return;

        case ChartTaskDeltaByDay:
        	dataset = this.serieTaskDeltaByDay;
        	table = this.tableTaskDeltaByDay;
        	break;
	        	
        case ChartTaskDeltaByWeek:
        	dataset = this.serieTaskDeltaByWeek;
        	table = this.tableTaskDeltaByWeek;
        	break;
        	
        case ChartTaskDeltaByCourse:
        	dataset = this.serieTaskDeltaByCourse;
        	table = this.tableTaskDeltaByCourse;
        	break;
        	
        case ChartTaskDeltaByTaskName:
        	dataset = this.serieTaskDeltaByTaskName;
        	table = this.tableTaskDeltaByTaskName;
        	break;
        	
        default:
        	return;

        }
        		
		// Null until createCharts has run or when no table was passed to the constructor.
		if(dataset == null || table == null) {return;}
		
		dataset.clear();
		
		for(int i=0; i < table.getRowCount(); i++) {

			try {
				
				// A row 0 value of "12.5" gives the point (1, 12.5); a non-numeric value such as
				// "abc" gives (1, 0), so every row keeps its x position.
				dataset.add(i + 1, Double.valueOf(table.getValueAt(i, 1).toString()));
			
			} catch(NumberFormatException nfe) {
				
				dataset.add(i + 1, 0);
				
			}
		
		}
	
	}

	/**
	 * A null or empty list selects the current user's active tasks; otherwise all tasks are
	 * filtered by the list. The result set must be scrollable, because the row count comes from
	 * last() before the cursor is rewound.
	 */
	public void updateChartAllTasks(Connection conn, List<TaskItemSort> ltis) {
		
		int i;
		int last = 0;
		String startTime = null;
		String endTime = null;
		String startTimeNoSpaces = null;
		String endTimeNoSpaces = null;
		Double delta = null;
		ResultSet rst = null;
		
		try {
			
			serieTaskDeltaAll.clear();
			serieTaskDeltaAllWithError.clear();
			
			if(ltis == null || ltis.isEmpty()) {
				rst = TaskItemCommands.getActiveTasks(conn, null, null, app.getCurrentUser().getIdUser(), false).getResultSet();
			} else {
				rst = TaskItemCommands.getAllTasks(conn, null, null, ltis, app.getCurrentUser().getIdUser(), false).getResultSet();
			}
			
			// On an empty result last() is false, and the cleared series stay empty.
			if(rst.last()) {
				
				last = rst.getRow();
				
				rst.beforeFirst();
				
				for(i=0; i < last; i++) {
					
					try {
						
						rst.next();
						
						startTime = rst.getString("START_TIME").trim();
						endTime = rst.getString("END_TIME").trim();
						
				    	startTimeNoSpaces = startTime.replace(" ", "");
				    	endTimeNoSpaces = endTime.replace(" ", "");
				    	
				    	// A well-formed value has 19 characters with one space, so 18 without it.
				    	// A different length, or the all-zero placeholder, plots 0 instead of a
				    	// delta.
				    	if(startTimeNoSpaces.length() != 18 || endTimeNoSpaces.length() != 18 || startTime.equals("00/00/0000 00:00:00") || endTime.equals("00/00/0000 00:00:00")) {
				    		serieTaskDeltaAll.add(i + 1, 0);
				    	} else {
				    		// The INTERR column is passed straight through to the delta
				    		// calculation; a null result is plotted as 0.
				    		delta = TaskItem.getDeltaInMinutes(startTime, endTime, rst.getInt("INTERR"));
				    		serieTaskDeltaAll.add(i + 1, delta == null ? 0 : delta.doubleValue());
				    	}
				    	
					
					} catch(Exception e) {
						// A failure on one row, including in next(), plots 0 at that x and lets
						// the loop continue with the following rows.
						serieTaskDeltaAll.add(i + 1, 0);
					}
				
				}
			
			}
				
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			
			try {
				// Closes the statement behind the result set, which this method owns. If the query
				// itself failed, rst is null, and the resulting exception is caught and printed
				// here.
				rst.getStatement().close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			rst = null;

		}
		
	}
	
	/**
	 * Same per-row rules as the connection overload, but the statement is not closed here, so the
	 * caller keeps ownership of the query result.
	 */
	public void updateChartAllTasks(QueryResult qr) {
		
		int i;
		int last;
		String startTime = null;
		String endTime = null;
		String startTimeNoSpaces = null;
		String endTimeNoSpaces = null;
		Double delta = null;
		
		try {
			
			serieTaskDeltaAll.clear();
			serieTaskDeltaAllWithError.clear();
			
			last = 0;
			
			if(qr.getResultSet().last()) {
				
				last = qr.getResultSet().getRow();
				
				qr.getResultSet().beforeFirst();
				
				for(i=0; i < last; i++) {
					
					try {
						
						qr.getResultSet().next();
						
						startTime = qr.getResultSet().getString("START_TIME").trim();
						endTime = qr.getResultSet().getString("END_TIME").trim();
						
				    	startTimeNoSpaces = startTime.replace(" ", "");
				    	endTimeNoSpaces = endTime.replace(" ", "");
				    	
				    	if(startTimeNoSpaces.length() != 18 || endTimeNoSpaces.length() != 18 || startTime.equals("00/00/0000 00:00:00") || endTime.equals("00/00/0000 00:00:00")) {
				    		serieTaskDeltaAll.add(i + 1, 0);
				    	} else {
				    		delta = TaskItem.getDeltaInMinutes(startTime, endTime, qr.getResultSet().getInt("INTERR"));
				    		serieTaskDeltaAll.add(i + 1, delta == null ? 0 : delta.doubleValue());
				    	}
					
					} catch(Exception e) {
						serieTaskDeltaAll.add(i + 1, 0);
					}
				
				}
				
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * The progress bar runs from 0 to 5, one step per chart plus the final value set in finally.
	 */
	public void run() {
		
		try {
			
			// The observers are shown only when both are present. Later steps test only the label
			// before touching the bar.
			if(prbObserver != null && lblObserver != null) {
			
				prbObserver.setMinimum(0);
				prbObserver.setMaximum(5);
				prbObserver.setValue(0);
				prbObserver.setVisible(true);
				lblObserver.setVisible(true);
			
			}
			
			this.running = true;
			// Disables the window's actions for the whole pass; the finally block re-enables them
			// even when an update throws.
			app.setActionsEnabled(false);
			
			if(lblObserver != null) {
				lblObserver.setText("Updating statistic information for All Tasks...");
			}
			
			this.updateChart(CHART_TASK_TYPE.ChartTaskDeltaAll);

			if(lblObserver != null) {
				prbObserver.setValue(1);
				lblObserver.setText("Updating statistic information for Tasks Time Delta by Day...");
			}
			
			this.updateChart(CHART_TASK_TYPE.ChartTaskDeltaByDay);

			if(lblObserver != null) {
				prbObserver.setValue(2);
				lblObserver.setText("Updating statistic information for Tasks Time Delta by Week...");
			}
			
			this.updateChart(CHART_TASK_TYPE.ChartTaskDeltaByWeek);

			if(lblObserver != null) {
				prbObserver.setValue(3);
				lblObserver.setText("Updating statistic information for Tasks Time Delta by Course...");
			}
			
			this.updateChart(CHART_TASK_TYPE.ChartTaskDeltaByCourse);

			if(lblObserver != null) {
				prbObserver.setValue(4);
				lblObserver.setText("Updating statistic information for Tasks Time Delta by Task Name...");
			}
			
			this.updateChart(CHART_TASK_TYPE.ChartTaskDeltaByTaskName);
			
		} catch(Exception e) {
			
			// The exception is dropped without a trace, but the finally block still resets the
			// observers, the flag and the actions.
			return;
			
		} finally {
			
			if(lblObserver != null) {
				prbObserver.setValue(5);
				prbObserver.setVisible(false);
				lblObserver.setText("");
			}

			this.running = false;
			app.setActionsEnabled(true);
			
		}

	}
	
}
