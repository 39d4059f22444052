// Replacement for the AwesomeValidation library, which no registry here serves: only what the app calls.
// BASIC style: each failing EditText shows its error string.
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class AwesomeValidation {

    private final List<Rule> rules = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
    }

    /** The whole text of the field must match regex. */
    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        rules.add(new Rule(activity, viewId, errMsgId, regex, 0));
    }

    /** The text of the confirmation field must equal that of the original one. */
    public void addValidation(Activity activity, int confirmationViewId, int viewId, int errMsgId) {
        rules.add(new Rule(activity, confirmationViewId, errMsgId, null, viewId));
    }

    /** Checks every field, sets the error on each that fails, and tells whether all passed. */
    public boolean validate() {
        boolean valid = true;
        for (Rule rule : rules) {
            String text = rule.field.getText().toString();
            boolean ok = rule.regex != null ? text.matches(rule.regex)
                    : text.equals(rule.original.getText().toString());
            rule.field.setError(ok ? null : rule.error);
            valid &= ok;
        }
        return valid;
    }

    private static class Rule {
        final EditText field;
        final String error;
        final String regex;
        final EditText original;

        Rule(Activity activity, int viewId, int errMsgId, String regex, int originalId) {
            field = activity.findViewById(viewId);
            error = activity.getString(errMsgId);
            this.regex = regex;
            original = regex == null ? activity.findViewById(originalId) : null;
        }
    }
}
