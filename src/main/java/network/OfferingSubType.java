package network;

import java.io.Serializable;

/** One sub-type of an offering that can be referred. */
public class OfferingSubType implements Serializable {
    public Integer id;
    public String offering;
    public String name;
}
