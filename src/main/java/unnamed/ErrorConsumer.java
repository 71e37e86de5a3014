/*
 * Adapts an error callback. Kind 0 casts the value to AuthException and passes it, with the
 * wrapped consumer, to CognitoCredentialsProvider.a. Any other kind casts it to
 * PredictionsException and passes it to RunFaceLivenessSession.b.
 */
package unnamed;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.CognitoCredentialsProvider;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.predictions.PredictionsException;
import com.amplifyframework.predictions.aws.service.RunFaceLivenessSession;

public final class ErrorConsumer implements Consumer {
    public final byte kind;
    public final Consumer consumer;

    public ErrorConsumer(Consumer consumer, byte kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object object) {
        byte kind = this.kind;
        Consumer consumer = this.consumer;
        // A value of the wrong exception type for the kind fails with a ClassCastException before
        // anything is forwarded.
        switch (kind) {
            case 0: 
                CognitoCredentialsProvider.a(consumer, (AuthException) object);
                return;
            default: 
        }
        RunFaceLivenessSession.b(consumer, (PredictionsException) object);
    }
}
