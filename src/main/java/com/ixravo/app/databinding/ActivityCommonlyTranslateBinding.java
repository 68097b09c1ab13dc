/*
 * Collects the 24 required views of the activity_commonly_translate layout, under a FrameLayout
 * root, into one object with a public final field per view. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks the views up in a fixed order and calls
 * the private constructor only when all of them are found. The first absent id stops binding with
 * a NullPointerException naming it, so no field is ever null. Besides platform and AndroidX
 * widgets, the layout must contain the app's PressTextView and VoiceWaveView, and those two
 * lookups are typed to those classes.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;
import com.ixravo.app.view.PressTextView;
import com.ixravo.app.view.VoiceWaveView;

public final class ActivityCommonlyTranslateBinding implements ViewBinding {
    /**
     * Private so callers reach it only through getRoot, which returns it as a FrameLayout rather
     * than a plain View.
     */
    private final FrameLayout rootView;

    public final FrameLayout bannerAdView;

    public final ImageView closeVoice;

    public final ImageView currentFromCountryIcon;

    public final TextView currentFromCountryLabel;

    public final ImageView currentToCountryIcon;

    public final TextView currentToCountryLabel;

    public final LinearLayoutCompat fromLanguage;

    public final ImageView goBack;

    public final ImageView historyCommonly;

    public final TextView initViewStartTranslation;

    public final EditText inputText;

    public final TextView pleaseSay;

    /**
     * Typed as PressTextView, so the layout element with this id must be that class or a subclass.
     * findChildViewById returns an unchecked generic type, so a mismatch surfaces as
     * ClassCastException at the assignment in bind, not as the missing-view error.
     */
    public final PressTextView pressRecording;

    public final TextView runVoice;

    public final TextView sayComplete;

    public final ImageView swopLanguage;

    public final LinearLayoutCompat toLanguage;

    public final ImageView toTextInput;

    public final RecyclerView translateResult;

    /**
     * Same typing rule as pressRecording, here for VoiceWaveView.
     */
    public final VoiceWaveView voiceAnim2;

    public final ConstraintLayout voiceAnimWr;

    public final ImageView voiceInput;

    public final RelativeLayout voiceInputOk;

    /**
     * Declared as a plain View, so any view class in the layout satisfies this id, and callers get
     * only View methods without a cast.
     */
    public final View voiceInputOkYinying;

    /**
     * Parameters follow the field order, which is also the lookup order in bind. A new view has to
     * be added to the field list, this signature, the assignments and the final constructor call
     * in bind.
     */
    private ActivityCommonlyTranslateBinding(FrameLayout rootView, FrameLayout bannerAdView,
            ImageView closeVoice, ImageView currentFromCountryIcon,
            TextView currentFromCountryLabel, ImageView currentToCountryIcon,
            TextView currentToCountryLabel, LinearLayoutCompat fromLanguage, ImageView goBack,
            ImageView historyCommonly, TextView initViewStartTranslation, EditText inputText,
            TextView pleaseSay, PressTextView pressRecording, TextView runVoice,
            TextView sayComplete, ImageView swopLanguage, LinearLayoutCompat toLanguage,
            ImageView toTextInput, RecyclerView translateResult, VoiceWaveView voiceAnim2,
            ConstraintLayout voiceAnimWr, ImageView voiceInput, RelativeLayout voiceInputOk,
            View voiceInputOkYinying) {
        this.rootView = rootView;
        this.bannerAdView = bannerAdView;
        this.closeVoice = closeVoice;
        this.currentFromCountryIcon = currentFromCountryIcon;
        this.currentFromCountryLabel = currentFromCountryLabel;
        this.currentToCountryIcon = currentToCountryIcon;
        this.currentToCountryLabel = currentToCountryLabel;
        this.fromLanguage = fromLanguage;
        this.goBack = goBack;
        this.historyCommonly = historyCommonly;
        this.initViewStartTranslation = initViewStartTranslation;
        this.inputText = inputText;
        this.pleaseSay = pleaseSay;
        this.pressRecording = pressRecording;
        this.runVoice = runVoice;
        this.sayComplete = sayComplete;
        this.swopLanguage = swopLanguage;
        this.toLanguage = toLanguage;
        this.toTextInput = toTextInput;
        this.translateResult = translateResult;
        this.voiceAnim2 = voiceAnim2;
        this.voiceAnimWr = voiceAnimWr;
        this.voiceInput = voiceInput;
        this.voiceInputOk = voiceInputOk;
        this.voiceInputOkYinying = voiceInputOkYinying;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no parent layout params and is not attached anywhere; the
     * caller must place getRoot itself.
     */
    public static ActivityCommonlyTranslateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonlyTranslateBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root so bind can search it. When
        // attachToParent is true the root is added with addView afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_commonly_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommonlyTranslateBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported.
        int id;
        // Checks run in alphabetical order of id, and the first failure exits. For example, a
        // layout missing both closeVoice and goBack reports only closeVoice, and goBack surfaces
        // on the next run.
        missingId: {
            id = R.id.bannerAdView;
            FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdView == null) {
                break missingId;
            }

            id = R.id.closeVoice;
            ImageView closeVoice = ViewBindings.findChildViewById(rootView, id);
            if (closeVoice == null) {
                break missingId;
            }

            id = R.id.currentFromCountryIcon;
            ImageView currentFromCountryIcon = ViewBindings.findChildViewById(rootView, id);
            if (currentFromCountryIcon == null) {
                break missingId;
            }

            id = R.id.currentFromCountryLabel;
            TextView currentFromCountryLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentFromCountryLabel == null) {
                break missingId;
            }

            id = R.id.currentToCountryIcon;
            ImageView currentToCountryIcon = ViewBindings.findChildViewById(rootView, id);
            if (currentToCountryIcon == null) {
                break missingId;
            }

            id = R.id.currentToCountryLabel;
            TextView currentToCountryLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentToCountryLabel == null) {
                break missingId;
            }

            id = R.id.fromLanguage;
            LinearLayoutCompat fromLanguage = ViewBindings.findChildViewById(rootView, id);
            if (fromLanguage == null) {
                break missingId;
            }

            id = R.id.goBack;
            ImageView goBack = ViewBindings.findChildViewById(rootView, id);
            if (goBack == null) {
                break missingId;
            }

            id = R.id.historyCommonly;
            ImageView historyCommonly = ViewBindings.findChildViewById(rootView, id);
            if (historyCommonly == null) {
                break missingId;
            }

            id = R.id.initViewStartTranslation;
            TextView initViewStartTranslation = ViewBindings.findChildViewById(rootView, id);
            if (initViewStartTranslation == null) {
                break missingId;
            }

            id = R.id.inputText;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.pleaseSay;
            TextView pleaseSay = ViewBindings.findChildViewById(rootView, id);
            if (pleaseSay == null) {
                break missingId;
            }

            id = R.id.pressRecording;
            // As with every lookup, null means no child has this id. A child with the id but a
            // different class is not null and fails by cast instead.
            PressTextView pressRecording = ViewBindings.findChildViewById(rootView, id);
            if (pressRecording == null) {
                break missingId;
            }

            id = R.id.runVoice;
            TextView runVoice = ViewBindings.findChildViewById(rootView, id);
            if (runVoice == null) {
                break missingId;
            }

            id = R.id.sayComplete;
            TextView sayComplete = ViewBindings.findChildViewById(rootView, id);
            if (sayComplete == null) {
                break missingId;
            }

            id = R.id.swopLanguage;
            ImageView swopLanguage = ViewBindings.findChildViewById(rootView, id);
            if (swopLanguage == null) {
                break missingId;
            }

            id = R.id.toLanguage;
            LinearLayoutCompat toLanguage = ViewBindings.findChildViewById(rootView, id);
            if (toLanguage == null) {
                break missingId;
            }

            id = R.id.toTextInput;
            ImageView toTextInput = ViewBindings.findChildViewById(rootView, id);
            if (toTextInput == null) {
                break missingId;
            }

            id = R.id.translateResult;
            RecyclerView translateResult = ViewBindings.findChildViewById(rootView, id);
            if (translateResult == null) {
                break missingId;
            }

            id = R.id.voiceAnim2;
            VoiceWaveView voiceAnim2 = ViewBindings.findChildViewById(rootView, id);
            if (voiceAnim2 == null) {
                break missingId;
            }

            id = R.id.voiceAnimWr;
            ConstraintLayout voiceAnimWr = ViewBindings.findChildViewById(rootView, id);
            if (voiceAnimWr == null) {
                break missingId;
            }

            id = R.id.voiceInput;
            ImageView voiceInput = ViewBindings.findChildViewById(rootView, id);
            if (voiceInput == null) {
                break missingId;
            }

            id = R.id.voiceInputOk;
            RelativeLayout voiceInputOk = ViewBindings.findChildViewById(rootView, id);
            if (voiceInputOk == null) {
                break missingId;
            }

            id = R.id.voiceInputOkYinying;
            // Last lookup, so reaching the constructor below means all 24 ids were found.
            View voiceInputOkYinying = ViewBindings.findChildViewById(rootView, id);
            if (voiceInputOkYinying == null) {
                break missingId;
            }

            // Casting the root to FrameLayout matches getRoot's return type; if the layout root is
            // another class, this throws ClassCastException.
            return new ActivityCommonlyTranslateBinding((FrameLayout) rootView, bannerAdView,
                    closeVoice, currentFromCountryIcon, currentFromCountryLabel,
                    currentToCountryIcon, currentToCountryLabel, fromLanguage, goBack,
                    historyCommonly, initViewStartTranslation, inputText, pleaseSay,
                    pressRecording, runVoice, sayComplete, swopLanguage, toLanguage, toTextInput,
                    translateResult, voiceAnim2, voiceAnimWr, voiceInput, voiceInputOk,
                    voiceInputOkYinying);
        }
        // Reached only via break, so id still holds the failed lookup's id. getResourceName turns
        // it into a package:type/entry name so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
