// Stand-in for GPUImage's GPUImage internals: the renderer it owns.
package app.gpuimage;

public class GpuImageWrapper {
    public final GpuImageRenderer renderer;

    public GpuImageWrapper(GpuImageRenderer renderer) {
        this.renderer = renderer;
    }
}
