package com.torrelix.picohero;

/**
 * Componente de interface tátil que processa entrada de toque sobre uma área retangular.
 * Suporta três zonas lógicas que definem como a área de toque é calculada:
 * 
 * - RIGHT: área que se estende à direita de posX, medida a partir da borda esquerda
 * - CENTER: área centrada em posX, medida a partir do meio da tela
 * - LEFT: área que se estende à esquerda de posX, medida a partir da borda direita
 * 
 * Detecta dois estados de interação:
 * - held: Toque contínuo dentro da bounding box do botão
 * - released: Uso discreto ao release, condicionado a mesma zona de start e release
 */
public class Button {
    /** Zonas de anchor que definem a lógica de detecção de toque */
    enum Anchor {RIGHT, CENTER, LEFT}
    
    /** Posição X do botão na tela */
    public float posX;
    
    /** Posição Y do botão na tela */
    public float posY;
    
    /** Largura da área de detecção */
    public float width;
    
    /** Altura da área de detecção */
    public float height;
    
    /** Zona de anchor que define qual região é usada para detecção */
    private Button.Anchor zone;
    
    /** Flag: botão está sendo segurado atualmente */
    private boolean held;
    
    /** Flag: botão acabou de ser liberado de forma válida */
    private boolean released;
    
    /** Offset horizontal */
    private float offsetX;
    
    /** Offset vertical */
    private float offsetY;

    /**
     * posX, posY, width and height are fractions of the screen width, which the TouchInput area
     * tests multiply by screenWidth.
     */
    Button(float x, float y, float w, float h, Button.Anchor a) {
        this.posX = x;
        this.posY = y;
        this.width = w;
        this.height = h;
        this.zone = a;
        this.held = false;
        this.released = false;
        this.offsetX = 0f;
        this.offsetY = 0f;
    }

    /**
     * Verifica se o botão está atualmente sendo segurado (pressionado).
     * 
     * @return true se o botão está sendo segurado
     */
    public boolean isHeld() {
        return this.held;
    }

    /**
     * Verifica se o botão acabou de ser liberado.
     * Retorna true apenas para o frame em que o release ocorreu.
     * 
     * @return true se o botão foi liberado neste frame
     */
    public boolean isReleased() {
        return this.released;
    }

    /**
     * Obtém a posição X efetiva do botão na tela.
     * 
     * @return posição X + offset acumulado
     */
    public float getScreenX() {
        return this.posX + this.offsetX;
    }

    /**
     * Define a posição X do botão.
     * 
     * @param x Nova posição X
     */
    public void setPosX(float x) {
        this.posX = x;
    }

    /**
     * Obtém a posição Y efetiva do botão na tela.
     * 
     * @return posição Y + offset acumulado
     */
    public float getScreenY() {
        return this.posY + this.offsetY;
    }

    /**
     * Define o offset horizontal.
     * 
     * @param x Offset horizontal
     */
    public void setOffsetX(float x) {
        this.offsetX = x;
    }

    /**
     * Define o offset vertical.
     * 
     * @param y Offset vertical
     */
    public void setOffsetY(float y) {
        this.offsetY = y;
    }

    /**
     * Define a largura da área de detecção de toque.
     * 
     * @param w Nova largura
     */
    public void setWidth(float w) {
        this.width = w;
    }

    /**
     * Obtém o offset vertical acumulado.
     * 
     * @return offset vertical
     */
    public float getOffsetY() {
        return this.offsetY;
    }

    /**
     * Atualiza o estado de interação do botão.
     * Verifica se o toque ocorreu dentro da zona definida pela anchor.
     * Atualiza flags held e released baseado na posição atual da entrada de toque.
     */
    public final void update() {
        // held is only computed while pointer 0 is down; otherwise it is false, so the flag always
        // reflects the current frame.
        if (TouchInput.pressed[0]) {
            if (this.zone == Anchor.RIGHT) {
                // The offset is added to the position before the test, so a button that is shifted
                // or animated through its offset is also hit-tested at the shifted place.
                this.held = TouchInput.isHeldInRightArea(this.posX + this.offsetX, this.posY + this.offsetY, this.width, this.height);
            } else if (this.zone == Anchor.CENTER) {
                this.held = TouchInput.isHeldInCenter(this.posX + this.offsetX, this.posY + this.offsetY, this.width, this.height);
            } else {
                this.held = TouchInput.isHeldInLeftArea(this.posX + this.offsetX, this.posY + this.offsetY, this.width, this.height);
            }
        } else {
            this.held = false;
        }

        // released depends on TouchInput.released[0], which is true for a single update, so this
        // flag also lasts one frame. update() must run each frame after TouchInput.update().
        if (TouchInput.released[0]) {
            if (this.zone == Anchor.RIGHT) {
                this.released = TouchInput.wasReleasedInRightArea(this.posX + this.offsetX, this.posY + this.offsetY, this.width, this.height);
            } else if (this.zone == Anchor.CENTER) {
                this.released = TouchInput.wasReleasedInCenter(this.posX + this.offsetX, this.posY + this.offsetY, this.width, this.height);
            } else {
                this.released = TouchInput.wasReleasedInLeftArea(this.posX + this.offsetX, this.posY + this.offsetY, this.width, this.height);
            }
        } else {
            this.released = false;
        }
    }
}
