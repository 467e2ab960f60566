package app.profile;

import app.holder.Holder;

/**
 * Holds one value fixed at construction; null is kept as it is.
 */
public final class ValueHolder implements Holder {
    public final Object value;

    public ValueHolder(final Object value) {
        this.value = value;
    }
}
