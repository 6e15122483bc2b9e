/*
 * Turns the value from an asynchronous step into a reply on a ChannelResult, and the kind fixed at
 * construction chooses the conversion. Most kinds answer at once on the calling thread. Kinds 4
 * and 5 instead post a task to the main looper, which then answers. Every path returns
 * Unit.INSTANCE, and continueCall feeds in the value of a resumed call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class ResultReporter implements SingleArgFunction {
   public final int kind;
   public final ChannelResult result;

   public ResultReporter(ChannelResult result, int kind) {
      this.kind = kind;
      this.result = result;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
         // Kinds 0 and 1 ignore the value and answer the fixed string "success"; kind 2 and any
         // unlisted kind expect the value to be a String.
         case 0:
            this.result.success("success");
            return Unit.INSTANCE;
         case 1:
            this.result.success("success");
            return Unit.INSTANCE;
         case 2:
            this.result.success((String)value);
            return Unit.INSTANCE;
         case 3:
            ((List)value).getClass();
            Iterable languages = (List)value;
            // Each identified language becomes one entry built from a "confidence" pair and a
            // "language" pair, so two languages in give two entries out. sizeOrDefault only
            // presets the list's capacity.
            ArrayList entries = new ArrayList<>(CollectionSizes.sizeOrDefault(languages, 10));
            Iterator iterator = languages.iterator();

            while(iterator.hasNext()) {
               ValuePair[] pairs = new ValuePair[2];
               IdentifiedLanguage language = (IdentifiedLanguage)iterator.next();
               Float confidence = language.getConfidence();
               pairs[0] = new ValuePair<>("confidence", confidence);
               String languageTag = language.getLanguageTag();
               pairs[1] = new ValuePair<>("language", languageTag);
               entries.add(CommandArgs.of(pairs));
            }

            this.result.success(entries);
            return Unit.INSTANCE;
         // The reply and the error are handed to a Handler on the main looper instead of being
         // answered here, so delivery happens on the main thread.
         case 4:
            ChannelReply reply = (ChannelReply)value;
            reply.getClass();
            (new Handler(Looper.getMainLooper())).post(new ReplyPoster(3, this.result, reply));
            return Unit.INSTANCE;
         case 5:
            Exception error = (Exception)value;
            error.getClass();
            (new Handler(Looper.getMainLooper())).post(new ErrorPoster(error, this.result));
            return Unit.INSTANCE;
         default:
            this.result.success((String)value);
            return Unit.INSTANCE;
      }
   }

   /** Goes on with a suspended call once it is resumed: a failure is thrown, a value goes to invoke. */
   public static Object continueCall(ResultReporter callback, ResultReporterContinuation call) {
      kotlin.ResultKt.throwOnFailure(call.result);
      return callback.invoke(call.result);
   }
}
