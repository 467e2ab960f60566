package product;

/** Marks a purchase tab whose order rows open ViewDetailActivity. */
public interface ProductDetailsListener {
}
