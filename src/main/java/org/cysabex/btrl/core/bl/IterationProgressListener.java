package org.cysabex.btrl.core.bl;

/**
 * Notifies current progress of a given commands that will be called
 * repeatedly iterating GUI components, with the aim to update them
 * with every iteration.
 *
 */
public interface IterationProgressListener {
	//Updates the current iteration with the given value
	public void notify(int iteration);
	//Retrieves the value representing the maximum value of the current 
	//iteration on work.
	public int getMaxIteration();
	//Retrieves the value representing the minimum value where the updating
	//of current interation starts.
	public int getMinIteration();
	//Sets the minimum value for current iterating value
	public void setMinIteration(int value);
	//Sets the maximum value for current iterating value
	public void setMaxIteration(int value);
	//Sets current value of the iteration
	public void setCurrentIteration(int value);
	//Defines if current iteration status is running on idenetrminate style
	public void setIndeterminate(boolean value);
	//Determine if current iteration status is showing an indeterminate status
	public boolean isIndeterminate();
	//Set the message to notify the user about current updating
	public void setMessage(String text);
	//Retrieves message set for displaying
	public String getMessage();

}
