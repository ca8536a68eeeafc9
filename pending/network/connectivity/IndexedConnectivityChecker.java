package network.connectivity;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.network.g_2;

/**
 * The result never depends on index.
 */
public final class IndexedConnectivityChecker implements g_2 {

    public final INetworkDetails details;
    public final int index;

    public IndexedConnectivityChecker (INetworkDetails details, int index) {
        this.index = index;
        this.details = details;
    }

    @Override
    public boolean isNetworkConnected() {
        // Every case, including default, returns details.isNetworkConnected().
        switch (index) {
            case 0:
                return details.isNetworkConnected();
            case 1:
                return details.isNetworkConnected();
            case 2:
                return details.isNetworkConnected();
            case 3:
                return details.isNetworkConnected();
            case 4:
                return details.isNetworkConnected();
            case 5:
                return details.isNetworkConnected();
            default:
                return details.isNetworkConnected();
        }
    }
}
