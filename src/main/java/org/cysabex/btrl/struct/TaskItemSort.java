/*
 * Describes one sort criterion for task records: which field to sort by and in which direction.
 * Each field has a code name in TaskItemField and a display label in TaskItemFieldDescription.
 * Static maps filled once in the static block pair the two in both directions, so an instance can
 * be set from either and keeps field and fieldDescription matched.
 * getTaskItemFieldByDescriptionToArray supplies the labels in declaration order. compareTo orders
 * criteria by the field's code name only and ignores the direction.
 */
package org.cysabex.btrl.struct;

import java.util.HashMap;
import java.util.Map;

public class TaskItemSort implements Comparable<Object>{
	
	/**
	 * toString returns the same text as name(); those texts are the keys of MapOrderType.
	 */
	public enum OrderType {
		ASC {
			@Override
			public String toString() { return "ASC"; }
		},
		DESC {
			@Override
			public String toString() { return "DESC"; }
		};
	}
	
	/**
	 * Each toString equals the constant's name, and MapTaskItemField is keyed by that text.
	 */
	public enum TaskItemField {
		ID_TASK {
			@Override
			public String toString() { return "ID_TASK"; }
		},
		COURSE {
			@Override
			public String toString() { return "COURSE"; }
		},
		CATEGORY {
			@Override
			public String toString() { return "CATEGORY"; }
		},
		REQUERIMENT {
			@Override
			public String toString() { return "REQUERIMENT"; }
		},
		WEEK {
			@Override
			public String toString() { return "WEEK"; }
		},
		TASK_NAME {
			@Override
			public String toString() { return "TASK_NAME"; }
		},
		DESCRIPTION {
			@Override
			public String toString() { return "DESCRIPTION"; }
		},
		START_TIME {
			@Override
			public String toString() { return "START_TIME"; }
		},
		END_TIME {
			@Override
			public String toString() { return "END_TIME"; }
		},
		INTERR {
			@Override
			public String toString() { return "INTERR"; }
		},
		DELTA {
			@Override
			public String toString() { return "DELTA"; }
		},
		ACTIVE {
			@Override
			public String toString() { return "ACTIVE"; }
		};
	}

	/**
	 * Display labels, one per TaskItemField constant, with the same constant names and order;
	 * toString returns the label, not the constant name.
	 */
	public enum TaskItemFieldDescription {
		ID_TASK {
			@Override
			public String toString() { return "Id Task"; }
		},
		COURSE {
			@Override
			public String toString() { return "Course / Project"; }
		},
		CATEGORY {
			@Override
			public String toString() { return "Category"; }
		},
		REQUERIMENT {
			@Override
			public String toString() { return "Requeriment"; }
		},
		WEEK {
			@Override
			public String toString() { return "Week"; }
		},
		TASK_NAME {
			@Override
			public String toString() { return "Task Name"; }
		},
		DESCRIPTION {
			@Override
			public String toString() { return "Task Description"; }
		},
		START_TIME {
			@Override
			public String toString() { return "Start Time"; }
		},
		END_TIME {
			@Override
			public String toString() { return "End Time"; }
		},
		INTERR {
			@Override
			public String toString() { return "Interruption"; }
		},
		DELTA {
			@Override
			public String toString() { return "Delta"; }
		},
		ACTIVE {
			@Override
			public String toString() { return "Active"; }
		};
	}
	
	/**
	 * These maps are private and static, and the static block below fills them once with all
	 * twelve fields and both order types; nothing in this class changes them afterwards.
	 */
	private static Map<String,TaskItemField> MapTaskItemField = new HashMap<String,TaskItemField>();
	private static Map<TaskItemField,TaskItemFieldDescription> MapTaskItemFieldDescription = 
			new HashMap<TaskItemField,TaskItemFieldDescription>(); 
	//reverse
	private static Map<TaskItemFieldDescription,TaskItemField> MapTaskItemFieldDescriptionReverse = 
			new HashMap<TaskItemFieldDescription,TaskItemField>(); 
	private static Map<String,OrderType> MapOrderType = new HashMap<String,OrderType>();
	
	static {
		MapTaskItemField.put(TaskItemField.ID_TASK.toString(),TaskItemField.ID_TASK);
		MapTaskItemField.put(TaskItemField.COURSE.toString(),TaskItemField.COURSE);
		MapTaskItemField.put(TaskItemField.CATEGORY.toString(),TaskItemField.CATEGORY);
		MapTaskItemField.put(TaskItemField.REQUERIMENT.toString(),TaskItemField.REQUERIMENT);
		MapTaskItemField.put(TaskItemField.WEEK.toString(),TaskItemField.WEEK);
		MapTaskItemField.put(TaskItemField.TASK_NAME.toString(),TaskItemField.TASK_NAME);
		MapTaskItemField.put(TaskItemField.DESCRIPTION.toString(),TaskItemField.DESCRIPTION);
		MapTaskItemField.put(TaskItemField.START_TIME.toString(),TaskItemField.START_TIME);
		MapTaskItemField.put(TaskItemField.END_TIME.toString(),TaskItemField.END_TIME);
		MapTaskItemField.put(TaskItemField.INTERR.toString(),TaskItemField.INTERR);
		MapTaskItemField.put(TaskItemField.DELTA.toString(),TaskItemField.DELTA);
		MapTaskItemField.put(TaskItemField.ACTIVE.toString(),TaskItemField.ACTIVE);
		
		MapTaskItemFieldDescription.put(TaskItemField.ACTIVE,TaskItemFieldDescription.ACTIVE);
		MapTaskItemFieldDescription.put(TaskItemField.COURSE,TaskItemFieldDescription.COURSE);
		MapTaskItemFieldDescription.put(TaskItemField.CATEGORY,TaskItemFieldDescription.CATEGORY);
		MapTaskItemFieldDescription.put(TaskItemField.REQUERIMENT,TaskItemFieldDescription.REQUERIMENT);
		MapTaskItemFieldDescription.put(TaskItemField.DELTA,TaskItemFieldDescription.DELTA);
		MapTaskItemFieldDescription.put(TaskItemField.DESCRIPTION,TaskItemFieldDescription.DESCRIPTION);
		MapTaskItemFieldDescription.put(TaskItemField.END_TIME,TaskItemFieldDescription.END_TIME);
		MapTaskItemFieldDescription.put(TaskItemField.ID_TASK,TaskItemFieldDescription.ID_TASK);
		MapTaskItemFieldDescription.put(TaskItemField.INTERR,TaskItemFieldDescription.INTERR);
		MapTaskItemFieldDescription.put(TaskItemField.START_TIME,TaskItemFieldDescription.START_TIME);
		MapTaskItemFieldDescription.put(TaskItemField.TASK_NAME,TaskItemFieldDescription.TASK_NAME);
		MapTaskItemFieldDescription.put(TaskItemField.WEEK,TaskItemFieldDescription.WEEK);
		
		// Inverse of MapTaskItemFieldDescription: every label maps back to the field that maps to
		// it, which updateTaskItemField relies on.
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.ACTIVE,TaskItemField.ACTIVE);
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.COURSE,TaskItemField.COURSE);
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.CATEGORY,TaskItemField.CATEGORY);
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.REQUERIMENT,TaskItemField.REQUERIMENT);
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.DELTA,TaskItemField.DELTA);
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.DESCRIPTION,TaskItemField.DESCRIPTION);
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.END_TIME,TaskItemField.END_TIME);
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.ID_TASK,TaskItemField.ID_TASK);
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.INTERR,TaskItemField.INTERR);
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.START_TIME,TaskItemField.START_TIME);
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.TASK_NAME,TaskItemField.TASK_NAME);
		MapTaskItemFieldDescriptionReverse.put(TaskItemFieldDescription.WEEK,TaskItemField.WEEK);
		
		MapOrderType.put("ASC", OrderType.ASC);
		MapOrderType.put("DESC", OrderType.DESC);
	}
	
	/**
	 * Returns the label for a field. A null field gives null, because HashMap allows a lookup with
	 * a null key and none was stored.
	 */
	public static TaskItemFieldDescription findFieldDescription(TaskItemField field) {
		return MapTaskItemFieldDescription.get(field);
	}
	
	/**
	 * Builds a new array on each call, sized by the enum: twelve labels, from "Id Task" first to
	 * "Active" last.
	 */
	public static String[] getTaskItemFieldByDescriptionToArray() {
		TaskItemFieldDescription[] values = TaskItemFieldDescription.values();
		String[] array = new String[values.length];
		int i = 0;
		
		for (TaskItemFieldDescription tifd : values) {
			array[i++] = tifd.toString();
		}
		
		return array;
	}
	
	private OrderType orderType;
	private TaskItemField field;
	private TaskItemFieldDescription fieldDescription;

	/**
	 * fieldDescription is looked up from field so the pair matches from the start; a null field
	 * leaves it null.
	 */
	public TaskItemSort(TaskItemField field, OrderType orderType) {
		this.orderType = orderType;
		this.field = field;
		this.fieldDescription = MapTaskItemFieldDescription.get(field);
	}

	public OrderType getOrderType() {
		return orderType;
	}

	public TaskItemField getField() {
		return field;
	}

	public TaskItemFieldDescription getFieldDescription() {
		return fieldDescription;
	}
	
	/**
	 * Sets field and its fieldDescription, as updateTaskItemField does from the label.
	 */
	public void setTaskItemField(TaskItemField value) {
		this.field = value;
		this.fieldDescription = MapTaskItemFieldDescription.get(value);
	}
	
	/**
	 * Reverse of setTaskItemField: the label chooses the field, so a null label sets both to null.
	 */
	public void updateTaskItemField(TaskItemFieldDescription value) {
		this.field = MapTaskItemFieldDescriptionReverse.get(value);
		this.fieldDescription = value;
	}

	public void setOrderType(OrderType value) {
		this.orderType = value;
	}

	/**
	 * Any argument that isn't a TaskItemSort, null included, gives -1. Equal fields give 0
	 * whatever the order types, so ASC and DESC criteria on one field compare as equal. Different
	 * fields compare by code name, e.g. COURSE before WEEK. A null field on only one side throws
	 * NullPointerException.
	 */
	@Override
	public int compareTo(Object o) {
		TaskItemSort tis = null;
		
		if (!(o instanceof TaskItemSort)) {
			return -1;
		} else {
			tis = (TaskItemSort) o;
			if(this.field == tis.field) {
				return 0;
			} else {
				return this.field.toString().compareTo(tis.field.toString());
			}
		}
	}
}
