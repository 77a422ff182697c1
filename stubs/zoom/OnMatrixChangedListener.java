// Stands in for PhotoView's OnMatrixChangedListener: the type the zoomable image view accepts (and ignores) as a matrix listener.
package zoom;

public interface OnMatrixChangedListener {
}
