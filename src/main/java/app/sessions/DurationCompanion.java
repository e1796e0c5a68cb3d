package app.sessions;

/** Duration's companion: Duration holds the one instance. */
public final class DurationCompanion {
}
