package contract;

/** Marks a screen whose contract rows open ContractModal. */
public interface ContractListener {
}
