package network;

import java.io.Serializable;

/** A coming service or contract renewal, with the days left until it is due. */
public class Reminder implements Serializable {
    public String name;
    public String startDate;
    public String endDate;
    public String frequency;
    public Integer daysLeft;
}
