package network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A shop order. category tells the purchase tabs apart: "purifier", "spare" or "service". statusHistory
 * maps each date to the status the order reached then.
 */
public class Order implements Serializable {
    public Integer id;
    public Integer customerId;
    public String productName;
    public String category;
    public String dateCreated;
    public String total;
    public String status;
    public List<Reminder> reminders = new ArrayList<>();
    public List<ServiceRecord> services = new ArrayList<>();
    public Map<String, String> statusHistory = new LinkedHashMap<>();
}
