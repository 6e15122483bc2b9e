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
    public final ResultCallback callbackChannel;
    public final RecognitionRequest requestId;
    public final ResultSink resultSink;

    public LanguageSupportCallback(
            String serviceComponent,
            Context context,
            ResultCallback callbackChannel,
            RecognitionRequest requestId,
            ResultSink resultSink) {
        this.serviceComponent = serviceComponent;
        this.context = context;
        this.callbackChannel = callbackChannel;
        this.requestId = requestId;
        this.resultSink = resultSink;
    }

    @Override
    public void onSupportResult(RecognitionSupport support) {
        support.getClass();

        List<String> installedOnDeviceLanguages = support.getInstalledOnDeviceLanguages();
        installedOnDeviceLanguages.getClass();
        Set installed = t70.N((Iterable) installedOnDeviceLanguages);

        List<String> pendingOnDeviceLanguages = support.getPendingOnDeviceLanguages();
        pendingOnDeviceLanguages.getClass();
        Set pending = t70.N((Iterable) pendingOnDeviceLanguages);

        List<String> supportedOnDeviceLanguages = support.getSupportedOnDeviceLanguages();
        supportedOnDeviceLanguages.getClass();
        Collection supported = supportedOnDeviceLanguages;
        Collection notInstalled = new ArrayList();
        
        // Supported languages that are neither installed nor pending
        for (Object element : supported) {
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
        
        Collection available = notPending;
        TreeSet treeSet = new TreeSet();
        t70.H(available, treeSet);
        TreeSet sortedAvailable = treeSet;
        
        ComponentName preferred = serviceComponent != null ? 
            ComponentName.unflattenFromString(serviceComponent) : null;
        
        if (preferred == null) {
            preferred = SpeechRecognitionUtils.getDefaultRecognitionService();
        }
        
        String packageName = preferred != null ? preferred.getPackageName() : null;
        
        gi2 serviceInfo = new gi2("service", serviceComponent);
        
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
        
        gi2 labelInfo = new gi2("label", serviceLabel);
        
        Iterable sortedTags = sortedAvailable;
        Collection languageMaps = new ArrayList(
            v70.i(sortedTags, 10));
        
        for (Object item : sortedTags) {
            String tag = (String) item;
            
            gi2 tagInfo = new gi2("tag", tag);
            String displayName = Locale.forLanguageTag(tag).getDisplayName(Locale.ENGLISH);
            gi2 nameInfo = new gi2("name", displayName);
            Boolean isInstalled = installed.contains((String) tag);
            gi2 installedInfo = new gi2("installed", isInstalled);
            Boolean isPending = pending.contains((String) tag);
            gi2 pendingInfo = new gi2("pending", isPending);
            
            gi2[] langPairs = new gi2[]{tagInfo, nameInfo, installedInfo, pendingInfo};
            Map langMap = e12.c(langPairs);
            languageMaps.add(langMap);
        }
        
        List languages = (List) languageMaps;
        
        gi2 languagesPair = new gi2("languages", languages);
        
        gi2[] resultPairs = new gi2[]{serviceInfo, labelInfo, languagesPair};
        Map result = e12.c(resultPairs);
        
        SpeechRecognitionUtils.finishWithResult(
            callbackChannel, requestId, resultSink, result, true, "answered");
    }
    
    @Override
    public void onError(int i) {
        String errorMessage = "error " + i;
        SpeechRecognitionUtils.finishWithResult(
            callbackChannel, requestId, resultSink, null, true, errorMessage);
    }
}
