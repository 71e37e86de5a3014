package unnamed;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.predictions.aws.service.AWSComprehendService;
import com.amplifyframework.predictions.aws.service.AWSPollyService;
import com.amplifyframework.predictions.aws.service.AWSRekognitionService;
import com.amplifyframework.predictions.aws.service.AWSTextractService;
import com.amplifyframework.predictions.aws.service.AWSTranslateService;

import kotlin.jvm.functions.Function1;

public final class ServiceTask implements Runnable {
    public final Function1 mapper;
    public final Consumer successConsumer;
    public final Function1 errorMapper;
    public final Consumer errorConsumer;

    public ServiceTask(Function1 mapper, Consumer successConsumer, Function1 errorMapper, Consumer errorConsumer, byte kind) {
        this.kind = kind;
        this.mapper = mapper;
        this.successConsumer = successConsumer;
        this.errorMapper = errorMapper;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final Function1 mapperFrame = this.errorMapper;
                final Consumer successFrame = this.errorConsumer;
                AWSComprehendService.a(this.mapper, this.successConsumer, mapperFrame, successFrame);
                break;
            }
            case 1: {
                final Function1 mapperFrame = this.errorMapper;
                final Consumer successFrame = this.errorConsumer;
                AWSPollyService.b(this.mapper, this.successConsumer, mapperFrame, successFrame);
                break;
            }
            case 2: {
                final Function1 mapperFrame = this.errorMapper;
                final Consumer successFrame = this.errorConsumer;
                AWSRekognitionService.d(this.mapper, this.successConsumer, mapperFrame, successFrame);
                break;
            }
            case 3: {
                final Function1 mapperFrame = this.errorMapper;
                final Consumer successFrame = this.errorConsumer;
                AWSTextractService.b(this.mapper, this.successConsumer, mapperFrame, successFrame);
                break;
            }
            default: {
                final Function1 mapperFrame = this.errorMapper;
                final Consumer successFrame = this.errorConsumer;
                AWSTranslateService.b(this.mapper, this.successConsumer, mapperFrame, successFrame);
                break;
            }
        }
    }

    public final byte kind;
}
