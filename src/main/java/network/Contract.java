package network;

import java.io.Serializable;

/** A service contract of a user. */
public class Contract implements Serializable {
    public String name;
    public String startDate;
    public String endDate;
    public String status;
}
