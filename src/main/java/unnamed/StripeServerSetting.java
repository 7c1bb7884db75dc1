package unnamed;

import android.app.Application;
import com.stripe.android.DefaultFraudDetectionDataRepository;
import com.stripe.android.DefaultFraudDetectionDataStore;
import com.stripe.android.Stripe;
import com.stripe.android.StripePaymentController;
import com.stripe.android.core.Logger;
import com.stripe.android.core.networking.AnalyticsRequestExecutor;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.core.networking.StripeNetworkClient;
import com.stripe.android.networking.DefaultAlipayRepository;
import com.stripe.android.networking.DefaultFraudDetectionDataRequestFactory;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.networking.StripeApiRepository;
import java.util.Collections;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/**
 * The Stripe client of the card payments: Stripe's own service, or, when the ralletix.server setting is
 * set (tests and the start command point it at the server stand-in on this machine), that base URL in
 * place of Stripe's hosts, for the API, its analytics and its fraud-detection data alike. The library's
 * repository and payment controller are built as its own client builds them, with that network client.
 */
public final class StripeServerSetting {

    private StripeServerSetting() {
    }

    public static Stripe stripe(Application app, String publishableKey) {
        String server = System.getProperty("ralletix.server");
        if (server == null) {
            return new Stripe(app, publishableKey);
        }
        StripeNetworkClient network = new StripeServerNetworkClient(server);
        Logger logger = Logger.Companion.noop();
        AnalyticsRequestExecutor analytics = new DefaultAnalyticsRequestExecutor(network, Dispatchers.getIO(), logger);
        Function0<String> key = () -> publishableKey;
        DefaultFraudDetectionDataRepository fraudDetection = new DefaultFraudDetectionDataRepository(
                new DefaultFraudDetectionDataStore(app, Dispatchers.getIO()), new DefaultFraudDetectionDataRequestFactory(app), network, Dispatchers.getIO());
        StripeApiRepository repository = new StripeApiRepository(
                app, key, null, logger, Dispatchers.getIO(), Collections.emptySet(), network, analytics, fraudDetection);
        StripePaymentController controller = new StripePaymentController(app, key, repository, false, Dispatchers.getIO(), analytics,
                new PaymentAnalyticsRequestFactory(app, key, Collections.emptySet()), new DefaultAlipayRepository(repository), Dispatchers.getMain());
        return new Stripe(repository, controller, publishableKey, null);
    }
}
