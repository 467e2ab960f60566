package contract;

/** Marks a purchase tab whose contract rows open ContractModal. */
public interface ContractDetailsListener {
}
