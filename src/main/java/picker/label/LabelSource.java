package picker.label;

/**
 * @for 标签接口
 */
public interface LabelSource {
    /**
     * Text shown for this object; each implementer supplies its own.
     */
    String getLabel();
}
