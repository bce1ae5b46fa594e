/*
 * Exercises DefendGroupAction: the firewall picker, then creating, listing, viewing, editing and
 * deleting groups, and the errors a save can end in. Adding or editing posts a submit token, taken
 * from the add or edit page or made up, and the same edit token is refused on a second use. The
 * picker keeps the devices chosen so far between requests, so addToFirewallList and
 * removeFromFirewallList change what the next showAddFirewallList offers. Refused saves go through
 * error, which expects "legoError" and returns the code of the exception left on the value stack.
 */
package com.hs.atic.bis.action;

import com.hs.atic.JobTestCase;
import com.hs.atic.sdk.bis.form.DefendGroupForm;
import com.hs.atic.sdk.bis.service.IDefendGroupService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Defend groups: picking their devices, creating, listing, viewing, editing and deleting them, and
 * the checks before a save.
 */
public class DefendGroupActionTest extends JobTestCase {
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        writeData("devices", "moId,name,ipAddress,ddosType,status,category",
            "101,fwA,10.1.1.1,0,0,ddos", "102,fwB,10.1.1.2,1,0,ddos", "104,nfa,10.2.0.9,1,0,sig9800");
        signIn("admin");
    }

    public void testGroupIsCreatedListedViewedEditedAndDeleted() throws Exception {
        page("listDefendGroup", "list");
        String token = page("showAddDefendGroup", "add").getSubmitToken();
        // The picker offers all three devices until 101 is added to the group being built, then
        // only the other two.
        assertEquals(3, picker("add").getFirewallList().size());
        request.setParameter("editType", "add");
        request.setParameter("addIds", "101");
        assertEquals("success", call("/atic/business/addToFirewallList.do"));
        assertEquals(2, picker("add").getFirewallList().size());
        // The token from the add page is spent on this save.
        assertEquals("success", save("addDefendGroup", null, "g1", "101", token));

        DefendGroupForm listed = page("listDefendGroup", "list").getDefendGroupFormList().get(0);
        // devicesStr gives the member names joined by commas.
        assertEquals("fwA", listed.getDevicesStr());
        String id = listed.getId().toString();
        request.setParameter("defendGroupId", id);
        assertEquals("fwA", page("viewDefendGroup", "view").getFirewallList().get(0).getName());
        request.setParameter("defendGroupId", id);
        DefendGroupAction edit = page("showEditDefendGroup", "edit");
        assertEquals("g1", edit.getDefendGroupForm().getGroupName());
        // firewallListBelongMe holds the one device already in the group.
        assertEquals(1, edit.getFirewallListBelongMe().size());

        assertEquals("success", save("editDefendGroup", id, "g2", "101,104", edit.getSubmitToken()));
        // Posting again with the same edit token is caught as a resubmission.
        assertEquals("isReSubmit", save("editDefendGroup", id, "g2", "101,104", edit.getSubmitToken()));
        assertEquals("fwA,nfa", page("listDefendGroup", "list").getDefendGroupFormList().get(0).getDevicesStr());

        request.setParameter("ids", new String[] {id, "99"});
        request.setParameter("names", new String[] {"g2", "gone"});
        // Id 99 does not exist, so the batch reports "failure", yet the listing below shows the
        // real group was still deleted.
        assertEquals("failure", call("/atic/business/deleteDefendGroup.do"));
        assertEquals(0, page("listDefendGroup", "list").getDefendGroupFormList().size());
    }

    public void testEditPickerOffersRemovedMembersAgain() throws Exception {
        save("addDefendGroup", null, "g1", "101", "t1");
        String id = page("listDefendGroup", "list").getDefendGroupFormList().get(0).getId().toString();
        request.setParameter("defendGroupId", id);
        page("showEditDefendGroup", "edit");
        // In edit mode the picker leaves out 101, which is in the group, until it is removed from
        // the list again.
        assertEquals(2, picker("edit").getFirewallList().size());
        request.setParameter("editType", "edit");
        request.setParameter("removeIds", "101");
        assertEquals("success", call("/atic/business/removeFromFirewallList.do"));
        assertEquals(3, picker("edit").getFirewallList().size());
    }

    public void testNameDevicesAndNumberOfGroupsAreChecked() throws Exception {
        assertEquals("success", save("addDefendGroup", null, "g1", "101", "t1"));
        // Reusing the name g1, with no devices, is refused with 571001.
        assertEquals(571001L, error("addDefendGroup", "g1", "", "t2"));
        // 101 already belongs to g1, and this save is refused with 571005.
        assertEquals(571005L, error("addDefendGroup", "g2", "102,101", "t3"));
        // The space after the comma is accepted, and the group lists fwB,nfa.
        assertEquals("success", save("addDefendGroup", null, "g2", "102, 104", "t5"));
        assertEquals("fwB,nfa", page("listDefendGroup", "list").getDefendGroupFormList().get(1).getDevicesStr());
        IDefendGroupService service = (IDefendGroupService) ServiceContext.getInstance().lookup("AticBis/defendGroupService");
        // Adds group2 to group50 straight through the service, 49 more without devices, for 51
        // groups in all.
        for (int i = 2; i <= 50; i++) {
            DefendGroupForm group = new DefendGroupForm();
            group.setGroupName("group" + i);
            service.saveDefendGroup(group);
        }
        // With 51 groups stored, one more is refused with 571002.
        assertEquals(571002L, error("addDefendGroup", "g51", "", "t4"));
    }

    /**
     * id is optional: null posts no defendGroupForm.id, as on an add.
     */
    private String save(String action, String id, String name, String devices, String token) throws Exception {
        if (null != id) {
            request.setParameter("defendGroupForm.id", id);
        }
        request.setParameter("defendGroupForm.groupName", name);
        request.setParameter("defendGroupForm.remark", "");
        request.setParameter("defendGroupForm.devices", devices);
        request.setParameter("defendGroupForm.detectMode", "1");
        request.setParameter("defendGroupForm.cleanMode", "0");
        request.setParameter("submitToken", token);
        return call("/atic/business/" + action + ".do");
    }

    /**
     * editType tells the picker whether it serves the add page or the edit page.
     */
    private DefendGroupAction picker(String editType) throws Exception {
        request.setParameter("editType", editType);
        return page("showAddFirewallList", "list");
    }

    /**
     * Checks the given result rather than "success", since these actions answer "list", "add",
     * "view" or "edit".
     */
    private DefendGroupAction page(String action, String result) throws Exception {
        ActionProxy proxy = getActionProxy("/atic/business/" + action + ".do");
        assertEquals(result, proxy.execute());
        nextRequest();
        return (DefendGroupAction) proxy.getAction();
    }

    /** Saves a group that is refused and gives the error code. */
    private long error(String action, String name, String devices, String token) throws Exception {
        request.setParameter("defendGroupForm.groupName", name);
        request.setParameter("defendGroupForm.remark", "");
        request.setParameter("defendGroupForm.devices", devices);
        request.setParameter("defendGroupForm.detectMode", "1");
        request.setParameter("submitToken", token);
        ActionProxy proxy = getActionProxy("/atic/business/" + action + ".do");
        assertEquals("legoError", proxy.execute());
        nextRequest();
        return ((LegoCheckedException) proxy.getInvocation().getStack().findValue("exception")).getErrorCode();
    }
}
