/*
 * Runs the hook's terms-of-use action through PortalStandIn.post and checks which forward path
 * each answer leads to.
 */
package com.liferay.samplestrutsaction.hook.action;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;

import com.liferay.portal.standin.PortalStandIn;

import org.gcube.portal.removeaccount.D4ScienceRemoveAccountManager;
import org.junit.Test;
import org.mockito.MockedConstruction;

public class UpdateTermsOfUseActionTest {

	@Test
	public void disagreeRemovesTheAccountAndLogsOut() throws Exception {
		// A wrong name fails the construction: no removal is asked.
		try (MockedConstruction<D4ScienceRemoveAccountManager> managers = mockConstruction(
				D4ScienceRemoveAccountManager.class, (manager, context) -> {
					assertEquals("jdoe", context.arguments().get(0));
					// The throw checks that a failing removal still ends in the logout path rather
					// than in an exception from post.
					doThrow(new RuntimeException()).when(manager).doAsyncRemoveAccount();
				})) {
			// The request answers every call with the given agreement, so the action reads
			// "i-disagree".
			assertEquals("/../c/portal/logout", PortalStandIn.post("src/main/webapp", "jdoe", "i-disagree"));
			verify(managers.constructed().get(0)).doAsyncRemoveAccount();
		}
	}

	@Test
	public void otherOrNoAnswerGoesToThePortal() throws Exception {
		assertEquals("/common/referer_jsp.jsp", PortalStandIn.post("src/main/webapp", "jdoe", "i-agree"));
		// Both answers fall through to the original action, which answers every call with
		// "/common/referer_jsp.jsp".
		assertEquals("/common/referer_jsp.jsp", PortalStandIn.post("src/main/webapp", "jdoe", null));
	}
}
