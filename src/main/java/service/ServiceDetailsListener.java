package service;

/** Marks a purchase tab whose service rows open ServiceModal. */
public interface ServiceDetailsListener {
}
