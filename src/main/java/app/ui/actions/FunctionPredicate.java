/*
 * Adapts a TemplateLinkMatcher to java.util.function.Predicate, so the matcher can be used
 * wherever the standard Predicate type is required.
 */
package app.ui.actions;

import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final TemplateLinkMatcher function;

    public FunctionPredicate(TemplateLinkMatcher function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // Reading the static field makes sure TemplateActivity is initialized.
        int templateDefault = TemplateActivity.defaultRequestFlag;
        // The matcher's result is cast to Boolean and unboxed. A non-Boolean result throws
        // ClassCastException, and null throws NullPointerException.
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
