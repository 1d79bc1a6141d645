/*
 * Stand-in for the account removal library: in the background it only prints that the
 * account is removed and the managers told.
 */
package org.gcube.portal.removeaccount;

public class D4ScienceRemoveAccountManager {

	private final String username;

	public D4ScienceRemoveAccountManager(String username) {
		this.username = username;
	}

	public void doAsyncRemoveAccount() {
		new Thread(() -> System.out.println("removed the account of " + username + ", managers told")).start();
	}
}
