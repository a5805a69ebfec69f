package app.analytics2;

/**
 * Immutable pair of client type and Android details. Its constructor is private, so instances come
 * only from ClientInfoBuilder. Both fields may be null.
 */
final class ClientInfo extends ExtraItemsMenu {
    private final ClientType clientType;

    private final AndroidInfo androidClientInfo;

    private ClientInfo(ClientType clientType, AndroidInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public ClientType getClientType() {
        return clientType;
    }

    @Override
    public AndroidInfo getAndroidClientInfo() {
        return androidClientInfo;
    }

    @Override
    public String toString() {
        return "ClientInfo{"
                + "clientType="
                + clientType
                + ", "
                + "androidClientInfo="
                + androidClientInfo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any ExtraItemsMenu, compared through its getters. A null field
        // matches only a null.
        if (o instanceof ExtraItemsMenu) {
            ExtraItemsMenu that = (ExtraItemsMenu) o;
            return (this.clientType == null
                            ? that.getClientType() == null
                            : this.clientType.equals(that.getClientType()))
                    && (this.androidClientInfo == null
                            ? that.getAndroidClientInfo() == null
                            : this.androidClientInfo.equals(that.getAndroidClientInfo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0. With both fields null, the result is 1000003 * 1000003, which
        // wraps to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (clientType == null) ? 0 : clientType.hashCode();
        h *= 1000003;
        h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
        return h;
    }

    /**
     * Fields not set stay null, and build() accepts that without complaint.
     */
    static final class ClientInfoBuilder extends ExtraItemsMenu.Builder {
        private ClientType clientType;
        private AndroidInfo androidClientInfo;

        @Override
        public ExtraItemsMenu.Builder setClientType(ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public ExtraItemsMenu.Builder setAndroidClientInfo(AndroidInfo androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public ExtraItemsMenu build() {
            return new ClientInfo(clientType, androidClientInfo);
        }
    }
}
