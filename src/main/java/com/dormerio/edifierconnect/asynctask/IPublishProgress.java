/*
 * Lets background work hand progress values to its task for publishing.
 */
package com.dormerio.edifierconnect.asynctask;

public interface IPublishProgress<PROGRESS> {

	public void progress(PROGRESS... progress);
}
