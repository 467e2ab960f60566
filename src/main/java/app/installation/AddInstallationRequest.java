package app.installation;

/** An installation to record: the order number and the installation date. */
public class AddInstallationRequest {
    public int orderNumber;
    public String date;
}
