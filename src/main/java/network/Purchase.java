package network;

import java.io.Serializable;

/** A purchase waiting for its installation to be activated. */
public class Purchase implements Serializable {
    public Integer id;
    public String customerName;
    public Integer orderNumber;
    public String date;
    public String phone;
    public Integer activated;
}
