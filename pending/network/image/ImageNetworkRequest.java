package network.image;

import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.f_2;
import com.cashfree.pg.network.j_2;

import java.util.concurrent.ExecutorService;

/**
 * Uses the same base as SentryLogRequest, but the URL is fixed at construction and f_2 is used in
 * place of k_2.
 */
public final class ImageNetworkRequest extends j_2 {

    public ImageNetworkRequest (String url, ExecutorService executorService) {
        super(url, ContentType.APPLICATION_JSON, new f_2(), executorService);
    }

    @Override
    public final String getDescription() {
        return "ImageNetworkRequest";
    }
}
