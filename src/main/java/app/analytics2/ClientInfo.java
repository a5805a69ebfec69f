/*
 * Pairs a client type with optional Android client details as a concrete subclass of the
 * datatransport ClientInfo. The nested builder collects both values, either of which may stay
 * null, and build() passes them to the private constructor. equals and hashCode cover both fields
 * and treat null as a value.
 */
package app.analytics2;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.android.datatransport.cct.internal.ClientInfo.ClientType;

final class ClientInfo extends com.google.android.datatransport.cct.internal.ClientInfo {
    private final ClientType clientType;

    private final AndroidClientInfo androidClientInfo;

    /**
     * Only ClientInfoBuilder calls this; neither argument is checked for null.
     */
    private ClientInfo(ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public ClientType getClientType() {
        return clientType;
    }

    @Override
    public AndroidClientInfo getAndroidClientInfo() {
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
        // Compares against any base-type instance through its getters, so another subclass holding
        // equal values is equal. The Android details are compared with their own equals.
        if (o instanceof com.google.android.datatransport.cct.internal.ClientInfo) {
            com.google.android.datatransport.cct.internal.ClientInfo that = (com.google.android.datatransport.cct.internal.ClientInfo) o;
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
        // Uses the same multiply-then-XOR scheme as the other value classes here. With both fields
        // null, h is 1000003 * 1000003, wrapped to 32 bits.
        int h = 1;
        h *= 1000003;
        h ^= (clientType == null) ? 0 : clientType.hashCode();
        h *= 1000003;
        h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
        return h;
    }

    static final class ClientInfoBuilder extends com.google.android.datatransport.cct.internal.ClientInfo.Builder {
        private ClientType clientType;
        private AndroidClientInfo androidClientInfo;

        @Override
        public com.google.android.datatransport.cct.internal.ClientInfo.Builder setClientType(ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.ClientInfo.Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public com.google.android.datatransport.cct.internal.ClientInfo build() {
            // Builds from the current values; unset fields are null, and later setter calls do not
            // affect objects already built.
            return new ClientInfo(clientType, androidClientInfo);
        }
    }
}
