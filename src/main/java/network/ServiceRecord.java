package network;

import java.io.Serializable;

/** A service done or booked for a user's purifier. */
public class ServiceRecord implements Serializable {
    public String name;
    public String startDate;
    public String endDate;
    public String status;
}
