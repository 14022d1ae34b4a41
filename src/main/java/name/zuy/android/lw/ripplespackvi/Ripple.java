/*
 * Simulates water ripples on a grid of heights and draws them as a mesh whose texture coordinates
 * are shifted by the local slope. Each render call does one of three things: it rebuilds
 * everything after requestUpdate, or it swaps the background after setMode, or it advances one
 * frame. A frame advance adds automatic drops into prevHeights, steps the wave at a fixed rate
 * while swapping the two buffers, blends them into blendedHeights, and uploads vertices before
 * drawing. Grid sizes are static and follow DisplayConfig.landscape, which initialize reads, so an
 * orientation change takes effect at construction or at the next requested update.
 */
package name.zuy.android.lw.ripplespackvi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;

import java.util.Random;

public class Ripple implements Disposable {

    /**
     * Cell counts are shared by all instances and overwritten by initialize to match the
     * orientation; the vertex grid is one larger on each axis.
     */
    static short gridWidth = 34;
    static short gridHeight = 60;
    static float inverseCellWidth = 1f / gridWidth;
    static float inverseCellHeight = 1f / gridHeight;
    /**
     * heights holds the newest step and prevHeights the one before, which propagate overwrites
     * with the next step; blendedHeights is what gets drawn.
     */
    float[][] heights, prevHeights, blendedHeights;
    float[] vertices;
    float timeAccumulator;

    /**
     * Seconds since the last automatic drop, and the wait before the next one; the interval starts
     * at zero, so the first frame drops at once.
     */
    float dropTimer;
    float dropInterval;
    private BackgroundTexture background;
    private Mesh mesh;
    private Camera camera;
    private ShaderProgram shader;
    public boolean autoDrop = true;
    Vector3 dropPoint = new Vector3();
    Plane dropPlane = new Plane(new Vector3(),
            new Vector3(1, 0, 0), new Vector3(0, 1, 0));
    private Texture texture;
    /**
     * setMode writes only pendingMode; render loads the new background when it differs from
     * currentMode.
     */
    private int pendingMode = 1;
    private int currentMode = 1;
    Random random = new Random();
    private int viewportWidth;
    private int viewportHeight;
    private UpdateState state = UpdateState.UPDATED;

    public Ripple() {
        initialize();
    }

    public void setMode(int m) {
        pendingMode = m;
    }

    private void initialize() {

        // initialize() runs again on every requested update: the one BackgroundTexture releases the
        // previous picture when it loads the next, and the previous mesh is released below.
        if (background == null) {
            background = new BackgroundTexture();
        }

        if (DisplayConfig.landscape) {
            gridWidth = 60;
            gridHeight = 34;
        } else {
            gridWidth = 34;
            gridHeight = 60;
        }

        //Load texture
        currentMode = pendingMode;
        background.loadBackground(pendingMode);
        texture = background.texture;
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        viewportWidth = Gdx.graphics.getWidth();
        viewportHeight = Gdx.graphics.getHeight();

        DisplayConfig.updateViewport(gridWidth, gridHeight);
        DisplayConfig.fitSize(1280, 1280, DisplayConfig.getViewportWidth(), DisplayConfig.getViewportHeight());

        // Both scales use the longer grid side (60), so u and v change at the same rate per cell;
        // in portrait, u only spans from 1 down to 1 - 34/60.
        inverseCellWidth = 1f / gridHeight;
        inverseCellHeight = 1f / gridHeight;
        if (DisplayConfig.landscape) {
            inverseCellWidth = 1f / gridWidth;
            inverseCellHeight = 1f / gridWidth;
        }

        // An orthographic camera of grid size centred on the grid makes world units equal cell
        // indices, from 0 to gridWidth and from 0 to gridHeight.
        camera = new OrthographicCamera(gridWidth, gridHeight);
        camera.viewportWidth = gridWidth;
        camera.viewportHeight = gridHeight;
        camera.position.set((float) gridWidth / 2, (float) gridHeight / 2, 0);

        camera.update();

        //Frame data. Simulation uses initial two, blend uses final to interpolate
        heights = new float[gridWidth + 1][gridHeight + 1];
        prevHeights = new float[gridWidth + 1][gridHeight + 1];
        blendedHeights = new float[gridWidth + 1][gridHeight + 1];

        //Geometry data. Just one set is needed; interpolation modifies it in place
        final int numComponents = 2;
        final int numVertices = (gridWidth + 1) * (gridHeight + 1);
        // Each vertex has seven floats: position xyz, the slope-shifted texture coordinate and the
        // scaled slope; portrait gives 35x61 = 2135 vertices, which fits in short indices.
        final int numVertexFloats = (3 + 2 + numComponents) * numVertices;
        vertices = new float[numVertexFloats];
        final int numIndices = gridWidth * gridHeight * 2 * 3;

        if (mesh != null) {
            mesh.dispose();
        }
        mesh = new Mesh(true, numVertices, numIndices,
                VertexAttribute.Position(),
                VertexAttribute.TexCoords(0),
                VertexAttribute.TexCoords(1));

        buildVertices(prevHeights);
        buildIndices();

        ShaderProgram.pedantic = false;
        if (shader != null) {
            shader.dispose();
        }

        shader = new ShaderProgram(
                "attribute vec4 a_position;\n" +
                        "attribute vec2 a_texCoord0;\n" +
                        "attribute vec2 a_texCoord1;\n" +
                        "\n" +
                        "varying float v_light;\n" +
                        "varying vec2 v_texCoords;\n" +
                        "\n" +
                        "uniform mat4  u_projTrans;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "\tgl_Position = u_projTrans * a_position;\n" +
                        "\tv_texCoords = a_texCoord0;\n" +
                        "\n" +
                        "\tv_light = (a_texCoord1.y * 4.0) - pow(a_texCoord1.y * 3.0, 2.0);\n" +
                        "\tv_light = v_light < -0.2 ? -0.2 : v_light > 1.0 ? 1.0 : v_light;\n" +
                        "}",
                "#ifdef GL_ES\n" +
                        "precision mediump float;\n" +
                        "#endif\n" +
                        "\n" +
                        "varying vec4 v_color;\n" +
                        "varying float v_light;\n" +
                        "varying vec2 v_texCoords;\n" +
                        "uniform sampler2D u_texture0;\n" +
                        "\n" +
                        "void main() {\n" +
                        "\tgl_FragColor = texture2D(u_texture0, v_texCoords.xy);\n" +
                        "}");

        if (!shader.isCompiled())
            throw new IllegalStateException(shader.getLog());

        viewportWidth = DisplayConfig.getViewportWidth();
        viewportHeight = DisplayConfig.getViewportHeight();
    }


    /**
     * Places a drop where the pick ray through screen point (screenX, screenY) meets the z = 0
     * plane of the grid.
     */
    public void dropAt(int screenX, int screenY) {
        //Drop where the pick ray through the screen point hits the grid plane
        Intersector.intersectRayPlane(camera.getPickRay(screenX, screenY), dropPlane, dropPoint);
        applyDrop(dropPoint);
    }

    /**
     * Central differences of neighbouring heights give the slope rx, ry; border vertices get zero
     * slope and an unshifted texture coordinate. For example, in portrait at x = 10 with rx = 2, u
     * = 1 - 12/60 = 0.8.
     */
    private void buildVertices(float[][] h) {
        //Iterate through entire grid and build a mesh
        int i = 0;
        for (int y = 0; y <= gridHeight; y++) {
            for (int x = 0; x <= gridWidth; x++) {
                float rx = 0, ry = 0;

                if (x > 0 && x < gridWidth && y > 0 && y < gridHeight) {
                    rx = h[x - 1][y] - h[x + 1][y];
                    ry = h[x][y - 1] - h[x][y + 1];
                }

                vertices[i++] = x;
                vertices[i++] = y;
                vertices[i++] = 0;
                vertices[i++] = 1f - (x + rx) * inverseCellWidth;
                vertices[i++] = 1f - (y + ry) * inverseCellHeight;
                vertices[i++] = rx * inverseCellWidth;
                vertices[i++] = ry * inverseCellHeight;
            }
        }

        mesh.setVertices(vertices);
    }

    /**
     * Each cell gets two triangles, (n, n+1, n+W+1) and (n+1, n+W+2, n+W+1) with W = gridWidth, so
     * the first portrait cell gives 0,1,35 and 1,36,35; the outer loop's extra n++ skips the last
     * vertex of each row.
     */
    private void buildIndices() {
        short[] indices = new short[gridWidth * gridHeight * 6];

        int i = 0;
        for (short y = 0, n = 0; y < gridHeight; y++, n++) {
            for (short x = 0; x < gridWidth; x++, n++) {
                indices[i++] = n;
                indices[i++] = (short) (n + 1);
                indices[i++] = (short) (n + gridWidth + 1);
                indices[i++] = (short) (n + 1);
                indices[i++] = (short) (n + gridWidth + 2);
                indices[i++] = (short) (n + gridWidth + 1);
            }
        }

        mesh.setIndices(indices);
    }

    private void applyDrop(Vector3 point) {
        //Apply drop with local radius of 3
        for (int y = Math.max(0, (int) point.y - 3); y < Math.min(gridHeight, (int) point.y + 3); y++) {
            for (int x = Math.max(0, (int) point.x - 3); x < Math.min(gridWidth, (int) point.x + 3); x++) {
                // A cosine falloff over radius 3 gives -60 at the drop point, about -42 at
                // distance 1.5, and nothing from distance 3 on, where the cosine is clamped at
                // zero.
                float height = prevHeights[x][y] +
                        (float) Math.max(0f, Math.cos(Math.PI * 0.5f * Math.sqrt(point.dst2(x, y, 0)) / 3f)) * -60f;

                // Clamping keeps repeated drops on one spot within +/-60.
                if (height < -60f)
                    height = -60f;
                else if (height > 60f)
                    height = 60f;
                prevHeights[x][y] = height;
            }
        }
    }

    /**
     * Half the four-neighbour sum minus the value from two steps back replaces prevHeights in
     * place, and every cell, border included, is then damped by 0.86; for example, neighbours of 1
     * and an old value of 0 give 2, damped to 1.72.
     */
    private void propagate() {
        //Apply simulation to grid
        for (int y = 0; y < gridHeight + 1; y++) {
            for (int x = 0; x < gridWidth + 1; x++) {
                //Formula to propagate height according to scalar wave equation
                if (x > 0 && x < gridWidth && y > 0 && y < gridHeight) {
                    prevHeights[x][y] = (heights[x - 1][y] + heights[x + 1][y] +
                            heights[x][y + 1] + heights[x][y - 1]) / 2f -
                            prevHeights[x][y];
                }

                //Add damping
                prevHeights[x][y] *= 0.86f;
            }
        }
    }

    /**
     * alpha is the fraction of a step elapsed since the last propagate and weighs heights, the
     * newer buffer; the last row and column of blendedHeights are never written and stay zero.
     */
    private void interpolate(float alpha) {
        for (int x = 0; x < gridWidth; x++) {
            for (int y = 0; y < gridHeight; y++) {
                //Linear interpolation, proportional to alpha
                blendedHeights[x][y] = heights[x][y] * alpha + (1f - alpha) * prevHeights[x][y];
            }
        }
    }

    public void requestUpdate() {
        state = UpdateState.NEEDUPDATE;
    }

    public void render() {

        // A rebuild skips drawing for that frame, and so does a background change below.
        if (state == UpdateState.NEEDUPDATE) {
            initialize();
            state = UpdateState.UPDATED;
            return;
        }

        if (currentMode != pendingMode) {
            currentMode = pendingMode;
            background.loadBackground(pendingMode);
            texture = background.texture;
            return;
        }

        camera.update();

        if (autoDrop) {
            dropTimer += Gdx.graphics.getDeltaTime();
            if (dropTimer >= dropInterval) {
                dropTimer = 0;
                // The next wait falls between 0.6 and 1.6 seconds.
                dropInterval = random.nextFloat() * 1f + 0.6f;

                //Get a random drop point
                dropPoint.x = random.nextInt(gridWidth / 2) + gridWidth / 4;
                dropPoint.y = random.nextInt(gridHeight);

                applyDrop(dropPoint);
            }

        }


        final float stepSize = 0.033f; //Simulation time-step

        // A long frame runs several steps, and any remainder under one step carries over to the
        // next frame.
        timeAccumulator += Gdx.graphics.getDeltaTime();
        //Propagate at a fixed rate
        while (timeAccumulator > stepSize) {
            propagate();

            //Swap buffers
            float[][] h = prevHeights;
            prevHeights = heights;
            heights = h;

            timeAccumulator -= stepSize;
        }

        //Blend if we are between simulation steps to prevent jumping
        interpolate(timeAccumulator / stepSize);


        buildVertices(blendedHeights);

        //Bind texture
        Gdx.gl20.glActiveTexture(GL20.GL_TEXTURE0);
        Gdx.gl20.glEnable(GL20.GL_TEXTURE_2D);
        texture.bind(0);

        //Render water
        shader.begin();
        shader.setUniformMatrix("u_projTrans", camera.combined);
        // Unit 0 matches the texture bound to GL_TEXTURE0 above.
        shader.setUniformi("u_texture0", 0);
        mesh.render(shader, GL20.GL_TRIANGLES);
        shader.end();

    }

    @Override
    public void dispose() {
        // The texture disposed here is the background's current one.
        mesh.dispose();
        shader.dispose();
        texture.dispose();
    }
}
