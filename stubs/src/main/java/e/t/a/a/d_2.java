package e.t.a.a;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;

/** Obfuscated name of androidx.vectordrawable's path-data evaluator (not public there): morphs one path into another of the same shape. */
public class d_2 implements TypeEvaluator<PathParser.PathDataNode[]> {
    @Override
    public PathParser.PathDataNode[] evaluate(float fraction, PathParser.PathDataNode[] from, PathParser.PathDataNode[] to) {
        PathParser.PathDataNode[] result = PathParser.deepCopyNodes(from);
        if (!PathParser.interpolatePathDataNodes(result, from, to, fraction)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
        return result;
    }
}
