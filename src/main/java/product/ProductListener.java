package product;

/** Marks a screen whose purchase rows open ProductModal. */
public interface ProductListener {
}
