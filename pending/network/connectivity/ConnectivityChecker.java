package network.connectivity;

import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.network.g_2;

/**
 * The result never depends on index.
 */
public final class ConnectivityChecker implements g_2 {

    public final int index;
    public final INetworkDetails details;

    public ConnectivityChecker (INetworkDetails details, int index) {
        this.index = index;
        this.details = details;
    }

    @Override
    public boolean isNetworkConnected() {
        // Every index, including unknown ones, delegates to details.isNetworkConnected().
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
            case 6:
                return details.isNetworkConnected();
            default:
                return details.isNetworkConnected();
        }
    }
}
