// Stand-in for the native template library's style holder (h9.TemplateStyle); nothing is styled here.
package h9;

public class TemplateStyle {
}
