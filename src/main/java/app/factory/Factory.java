package app.factory;

import javax.inject.Provider;

/** A Provider that builds its value on each get(). */
public interface Factory extends Provider {
}
