package network;

import java.io.Serializable;

/** A customer referred by a user; code is the referral code the back end gives it. */
public class Referral implements Serializable {
    public String username;
    public String customerName;
    public String email;
    public String phone;
    public String note;
    public String offering;
    public String subOffering;
    public String status;
    public String code;
}
