// Stand-in for GPUImage's renderer internals: the texture it holds and its release.
package app.gpuimage;

public class GpuImageRenderer {
    /** -1 when no texture is held. */
    public int textureId = -1;
    public boolean released;

    public void release() {
        released = true;
    }
}
