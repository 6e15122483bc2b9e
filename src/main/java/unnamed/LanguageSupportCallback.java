/*
 * Receives the speech service's language-support answer and turns it into one result map. The map
 * holds the service string, the service's app label and a sorted list of language entries, each
 * flagged as installed or pending. The service used for the label comes from serviceComponent when
 * that string parses as a ComponentName, and from the default recognition service otherwise.
 * Success and error both end in SpeechRecognitionUtils.finishWithResult with the same channel,
 * request id and result sink, so the request is completed either way.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.speech.RecognitionSupport;
import android.speech.RecognitionSupportCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class LanguageSupportCallback implements RecognitionSupportCallback {
    
    public final String serviceComponent;
    public final Context context;
    public final RecognizerSession callbackChannel;
    public final ValueHolder requestId;
    public final LanguageCheckStep resultSink;

    public LanguageSupportCallback(
            String serviceComponent,
            Context context,
            RecognizerSession callbackChannel,
            ValueHolder requestId,
            LanguageCheckStep resultSink) {
        this.serviceComponent = serviceComponent;
        this.context = context;
        this.callbackChannel = callbackChannel;
        this.requestId = requestId;
        this.resultSink = resultSink;
    }

    @Override
    public void onSupportResult(RecognitionSupport support) {
        // These getClass calls throw NullPointerException if the support object or any of its
        // three language lists is null.
        support.getClass();

        List<String> installedOnDeviceLanguages = support.getInstalledOnDeviceLanguages();
        installedOnDeviceLanguages.getClass();
        Set installed = CollectionUtils.toSet(installedOnDeviceLanguages);

        List<String> pendingOnDeviceLanguages = support.getPendingOnDeviceLanguages();
        pendingOnDeviceLanguages.getClass();
        Set pending = CollectionUtils.toSet(pendingOnDeviceLanguages);

        List<String> supportedOnDeviceLanguages = support.getSupportedOnDeviceLanguages();
        supportedOnDeviceLanguages.getClass();
        // Example: supported [en-US, fr-FR, de-DE], installed [en-US] and pending [fr-FR] leave
        // notInstalled as [fr-FR, de-DE] and then notPending as [de-DE].
        Collection notInstalled = new ArrayList();
        
        // Supported languages that are neither installed nor pending
        for (Object element : supportedOnDeviceLanguages) {
            if (!installed.contains((String) element)) {
                notInstalled.add(element);
            }
        }
        
        Collection notPending = new ArrayList();
        
        for (Object element : notInstalled) {
            if (!pending.contains((String) element)) {
                notPending.add(element);
            }
        }
        
        // The TreeSet sorts tags in string order and drops duplicates, so the example yields
        // de-DE, en-US, fr-FR. Installed or pending tags that are missing from the supported list
        // are still included.
        TreeSet sortedTags = new TreeSet();
        CollectionUtils.addAllTo(notPending, sortedTags);
        // The installed and pending ones are listed too, with their flags set.
        CollectionUtils.addAllTo(installed, sortedTags);
        CollectionUtils.addAllTo(pending, sortedTags);
        
        // unflattenFromString gives null for a string it cannot parse, and that case also falls
        // back to the default service.
        ComponentName preferred = serviceComponent != null ? 
            ComponentName.unflattenFromString(serviceComponent) : null;
        
        if (preferred == null) {
            preferred = SpeechRecognitionUtils.getDefaultRecognitionService();
        }
        
        String packageName = preferred != null ? preferred.getPackageName() : null;
        
        // The service entry holds the raw serviceComponent, which may be null even when the label
        // was found through the default service.
        ValuePair serviceInfo = new ValuePair("service", serviceComponent);
        
        String serviceLabel = null;
        if (packageName != null) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(packageName, 0);
                serviceLabel = context.getPackageManager().getApplicationLabel(appInfo).toString();
            } catch (Exception e) {
                // The label stays unset when it cannot be looked up
            }
        }
        
        ValuePair labelInfo = new ValuePair("label", serviceLabel);
        
        List languageMaps = new ArrayList(
            CollectionSizes.sizeOrDefault(sortedTags, 10));
        
        for (Object item : sortedTags) {
            String tag = (String) item;
            
            ValuePair tagInfo = new ValuePair("tag", tag);
            // Display names are always in English, so fr-FR becomes French (France).
            String displayName = Locale.forLanguageTag(tag).getDisplayName(Locale.ENGLISH);
            ValuePair nameInfo = new ValuePair("name", displayName);
            // Flags come from set membership, so in the example de-DE has both flags false, en-US
            // is installed and fr-FR is pending.
            Boolean isInstalled = installed.contains(tag);
            ValuePair installedInfo = new ValuePair("installed", isInstalled);
            Boolean isPending = pending.contains(tag);
            ValuePair pendingInfo = new ValuePair("pending", isPending);
            
            ValuePair[] langPairs = new ValuePair[]{tagInfo, nameInfo, installedInfo, pendingInfo};
            Map langMap = CommandArgs.of(langPairs);
            languageMaps.add(langMap);
        }
        
        ValuePair languagesPair = new ValuePair("languages", languageMaps);
        
        ValuePair[] resultPairs = new ValuePair[]{serviceInfo, labelInfo, languagesPair};
        Map result = CommandArgs.of(resultPairs);
        
        SpeechRecognitionUtils.finishWithResult(
            callbackChannel, requestId, resultSink, result, true, "answered");
    }
    
    @Override
    public void onError(int errorCode) {
        // A failure sends a null result with a message built from the code, such as error 5 for
        // code 5.
        String errorMessage = "error " + errorCode;
        SpeechRecognitionUtils.finishWithResult(
            callbackChannel, requestId, resultSink, null, true, errorMessage);
    }
}
