/*
 * Same shape as SessionRepositoryFactory but draws the Session from SessionModule.store(); create
 * returns the single Holder instance, and each get calls store() again.
 */
package app.session;

public final class SessionStoreFactory implements C4.b_2<Session> {

    public static final class Holder {
        public static final SessionStoreFactory INSTANCE = new SessionStoreFactory();

        public static SessionStoreFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Session get() {
        return provide();
    }

    public static SessionStoreFactory create() {
        return Holder.getInstance();
    }

    public static Session provide() {
        return C4.d_2.d(SessionModule.store());
    }
}
