package network;

import java.io.Serializable;

/** A shop customer: id is the customer id that orders are filed under. */
public class User implements Serializable {
    public Integer id;
    public String username;
    public String name;
    public String email;
}
