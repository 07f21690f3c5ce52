/*
 * Abstract task that carries an immutable priority and code set in its constructor; subclasses
 * implement execute against a HomeComponent.
 */
package tasks;

import app.home3.HomeComponent;

import androidx.annotation.NonNull;

public abstract class BaseTask {
	public final int priority;
	public final int code;

	public BaseTask (int priority, int code) {
		this.priority = priority;
		this.code = code;
	}

	public abstract void execute (@NonNull HomeComponent homeComponent);

}
