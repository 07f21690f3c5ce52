/*
 * Factory for a Session taken from SessionModule.repository(). One instance lives in the nested
 * Holder, so create always returns that object; get and the static provide both pass the module's
 * result through C4.d_2.d.
 */
package app.session;

public final class SessionRepositoryFactory implements C4.b_2<Session> {

    /**
     * INSTANCE is built the first time Holder is touched, per Java class initialization.
     */
    public static final class Holder {
        public static final SessionRepositoryFactory INSTANCE = new SessionRepositoryFactory();

        public static SessionRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Session get() {
        return provide();
    }

    public static SessionRepositoryFactory create() {
        return Holder.getInstance();
    }

    /**
     * Calls SessionModule.repository() anew each time, so any reuse depends on that method.
     */
    public static Session provide() {
        return C4.d_2.d(SessionModule.repository());
    }
}
