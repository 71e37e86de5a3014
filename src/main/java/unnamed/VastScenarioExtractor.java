package unnamed;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.ArrayList;

public final class VastScenarioExtractor implements AdFieldExtractor {
   @Override
   public final Object extract(ArrayList results, InvocationContext context) {
      return ((VastParsingResult)results.get(0)).vastScenario;
   }
}
