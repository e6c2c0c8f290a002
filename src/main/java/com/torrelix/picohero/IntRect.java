package com.torrelix.picohero;

/**
 * Retângulo com quatro coordenadas inteiras.
 */
public class IntRect {
    /** Posição do lado esquerdo */
    int left;
    
    /** Posição do lado superior */
    int top;
    
    /** Posição do lado direito */
    int right;
    
    /** Posição do lado inferior */
    int bottom;

    /**
     * Construtor padrão que cria um retângulo com todas as bordas em zero.
     */
    public IntRect() {
        // All-zero edges give an empty rectangle; callers set the edges directly.
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }
}
