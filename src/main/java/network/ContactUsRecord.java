package network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact request (demo, service or complaint): purpose is a UserConstants.purposeMap key and status a
 * statusMap key. history lists each change as text.
 */
public class ContactUsRecord implements Serializable {
    public Integer id;
    public String username;
    public String fullName;
    public String phone;
    public String note;
    public String purpose;
    public String status;
    public String statusComment;
    public String escalation;
    public List<String> history = new ArrayList<>();
}
